/*
 * Builds the game's player roster one entry at a time from a name field and two gender icons,
 * adding a Player to the static players list on each valid press of the add button. The click
 * handlers share the activity's fields: the gender icons set playerSex, and the add button reads
 * it along with playerIndex and ready. Once playerIndex reaches GameSettingsActivity.playerNumber,
 * the button switches to a start label, and the next valid press adds the last player and opens
 * GameActivity.
 */
package com.example.thefriendlydrinkingapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class AddPlayerActivity extends AppCompatActivity {
    /**
     * Static, so the list outlives this activity instance and is shared at class level rather than
     * per screen.
     */
    static ArrayList<Player> players = new ArrayList<>();
    /**
     * One-based number of the player currently being entered, shown in the title as "#n".
     */
    int playerIndex = 1;
    int playerSex = 0;  //0-woman;  1-man;
    /**
     * Set once the form holds the final player, so the next valid add launches the game instead of
     * advancing.
     */
    boolean ready = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.add_player);
        this.findViewById(R.id.add_player);

        // Clears entries left from an earlier visit so each roster starts empty.
        players.removeAll(players);

        TextView title = findViewById(R.id.addPlayerTitle);
        EditText name = findViewById(R.id.nameField);
        ImageView genderWoman = findViewById(R.id.genderWoman);
        ImageView genderMan = findViewById(R.id.genderMan);

        genderWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the selection actually changes, so repeat taps on the chosen icon
                // do nothing.
                if (playerSex == 1) {
                    playerSex=0;
                    genderWoman.setImageResource(R.drawable.woman_gender_selected);
                    genderMan.setImageResource(R.drawable.man_gender);
                }
            }
        });

        genderMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerSex == 0) {
                    playerSex = 1;
                    genderMan.setImageResource(R.drawable.man_gender_selected);
                    genderWoman.setImageResource(R.drawable.woman_gender);
                }
            }
        });
        Log.d("asd","playerNumber: "+GameSettingsActivity.playerNumber);


        Button btn_addPlayer = findViewById(R.id.addPlayer);
        btn_addPlayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("asd", "idx: " + playerIndex);

                if(playerIndex<=GameSettingsActivity.playerNumber) {
                    // An empty name adds nothing and only shows a toast, leaving the index
                    // unchanged.
                    if (!name.getText().toString().equals("")) {
                        Log.d("hozzadva","hozzaadva");
                        Player player = new Player(name.getText().toString(), playerSex, 0.0);
                        players.add(player);
                        if (ready) {
                            Intent intent = new Intent(AddPlayerActivity.this, GameActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            playerIndex++;
                            // Sex defaults back to woman for the next player, matching the icons
                            // reset just below.
                            playerSex = 0;
                            genderWoman.setImageResource(R.drawable.woman_gender_selected);
                            genderMan.setImageResource(R.drawable.man_gender);
                            name.setText("");
                            title.setText("#" + playerIndex);
                        }
                    }else{
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.typeName), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after the add, so with playerNumber 3 the second add moves the index to 3
                // and arms ready, and the third add starts the game.
                if(playerIndex==GameSettingsActivity.playerNumber){
                    btn_addPlayer.setText(getResources().getString(R.string.startTheGame));
                    ready = true;
                }
            }
        });
    }
}
