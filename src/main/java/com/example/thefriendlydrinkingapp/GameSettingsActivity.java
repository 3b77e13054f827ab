/*
 * Runs a settings screen where the player count (3 to 12) and round count (15 to 30) are stepped
 * with plus/minus images, and six topic labels toggle on and off. All choices live in public
 * static fields, so they outlive this activity instance, and onCreate resets them to defaults each
 * time the screen is created. Each click handler checks its bound, updates the field and then
 * redraws the matching TextView or background colour. The next button opens AddPlayerActivity, but
 * only while at least one topic is still enabled.
 */
package com.example.thefriendlydrinkingapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class GameSettingsActivity extends AppCompatActivity {
    /**
     * Player count, kept within 3..12 by the minus/plus handlers below.
     */
    public static int playerNumber = 3;
    /**
     * Round count, kept within 15..30 by the round handlers.
     */
    public static int roundNumber = 15;
    /**
     * Topic flags: true means the topic is enabled and shown with the blue background, false means
     * disabled and shown grey.
     */
    public static boolean isBasic = true;
    public static boolean isRule = true;
    public static boolean isDark = true;
    public static boolean isDirty = true;
    public static boolean isVote = true;
    public static boolean isRound = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_settings);

        // Static fields keep their values across visits, so they are reset here to give every new
        // settings screen the defaults; the displayed number texts are not rewritten here.
        playerNumber = 3;
        roundNumber = 15;
        isBasic = true;
        isVote = true;
        isRule = true;
        isDark = true;
        isDirty = true;
        isRound = true;

        ImageView minusPlayer = findViewById(R.id.minusPlayer);
        minusPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the lower bound a toast is shown and the count stays at 3; otherwise it drops
                // by one and is redrawn.
                if(playerNumber == 3)
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.minimumPlayerNumberIs), Toast.LENGTH_SHORT).show();
                else
                {
                    playerNumber--;
                    TextView pn = findViewById(R.id.playerNumber);
                    // Pads single digits to two characters, e.g. going from 10 to 9 shows "09",
                    // while 10 shows "10".
                    if(playerNumber<10)
                        pn.setText("0"+playerNumber);
                    else
                        pn.setText(""+playerNumber);
                }
            }
        });

        ImageView plusPlayer = findViewById(R.id.plusPlayer);
        plusPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upper bound: at 12 only the toast appears, so the count never passes 12 through
                // this button.
                if(playerNumber == 12)
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.maximumPlayerNumberIs), Toast.LENGTH_SHORT).show();
                else
                {
                    playerNumber++;
                    TextView pn = findViewById(R.id.playerNumber);
                    // Same two-digit padding as the minus handler, e.g. 3 to 4 shows "04".
                    if(playerNumber<10)
                        pn.setText("0"+playerNumber);
                    else
                        pn.setText(""+playerNumber);
                }
            }
        });

        ImageView minusRound = findViewById(R.id.minusRound);
        minusRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 15 the toast blocks further decrease; every value in 15..30 already has two
                // digits, so no padding is applied.
                if(roundNumber == 15)
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.minimumRoundNumberIs), Toast.LENGTH_SHORT).show();
                else
                {
                    roundNumber--;
                    TextView rn = findViewById(R.id.roundNumber);
                   rn.setText(""+roundNumber);
                }
            }
        });

        ImageView plusRound = findViewById(R.id.plusRound);
        plusRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 30 the toast blocks further increase.
                if(roundNumber == 30)
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.maximumRoundNumberIs), Toast.LENGTH_SHORT).show();
                else
                {
                    roundNumber++;
                    TextView rn = findViewById(R.id.roundNumber);
                    rn.setText(""+roundNumber);
                }
            }
        });

        TextView basic = findViewById(R.id.topic_basic);
        basic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the flag and sets the colour in the same branch: enabled goes
                // to grey and false, disabled goes to blue and true.
                if(isBasic == true) {
                    basic.setBackgroundColor(Color.parseColor("#68757a"));
                    isBasic = false;
                }
                else {
                    basic.setBackgroundColor(Color.parseColor("#2485ad"));
                    isBasic=true;
                }
            }
        });

        TextView vote = findViewById(R.id.topic_vote);
        vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as the basic topic, for the vote flag.
                if(isVote == true) {
                    vote.setBackgroundColor(Color.parseColor("#68757a"));
                    isVote = false;
                }
                else {
                    vote.setBackgroundColor(Color.parseColor("#2485ad"));
                    isVote=true;
                }
            }
        });

        TextView rule = findViewById(R.id.topic_rules);
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern, for the rule flag.
                if(isRule == true) {
                    rule.setBackgroundColor(Color.parseColor("#68757a"));
                    isRule = false;
                }
                else {
                    rule.setBackgroundColor(Color.parseColor("#2485ad"));
                    isRule=true;
                }
            }
        });

        TextView dark = findViewById(R.id.topic_dark);
        dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern, for the dark flag.
                if(isDark == true) {
                    dark.setBackgroundColor(Color.parseColor("#68757a"));
                    isDark = false;
                }
                else {
                    dark.setBackgroundColor(Color.parseColor("#2485ad"));
                    isDark=true;
                }
            }
        });

        TextView dirty = findViewById(R.id.topic_dirty);
        dirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern, for the dirty flag.
                if(isDirty == true) {
                    dirty.setBackgroundColor(Color.parseColor("#68757a"));
                    isDirty = false;
                }
                else {
                    dirty.setBackgroundColor(Color.parseColor("#2485ad"));
                    isDirty=true;
                }
            }
        });

        TextView round = findViewById(R.id.topic_round);
        round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern, for the round flag.
                if(isRound == true) {
                    round.setBackgroundColor(Color.parseColor("#68757a"));
                    isRound = false;
                }
                else {
                    round.setBackgroundColor(Color.parseColor("#2485ad"));
                    isRound=true;
                }
            }
        });

        Button next = findViewById(R.id.nextStep);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With all six topics disabled the click does nothing; any single enabled topic is
                // enough to move on.
                if(isRound == true || isDirty == true || isBasic == true || isDark == true || isRule == true || isVote == true) {
                    Intent intent = new Intent(GameSettingsActivity.this, AddPlayerActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

}
