/*
 * Runs the game screen: on creation it builds a fixed set of topic-tagged questions from string
 * resources, keeps those whose topics are switched on in GameSettingsActivity, and hands them,
 * with the shared player list and round count, to a GameManager. Each tap on the layout draws and
 * removes a random question, fills its name placeholders with two different random players, and
 * recolors the screen by topic. Rules-topic questions are also kept as timed rules that are aged
 * on every tap; rules whose value reaches one are listed in a dialog on the following tap, and
 * rules at zero are removed. Two icons, shown after the first tap, list the live rules and the
 * player names, and once the manager reports the game over, the next tap opens GameOverActivity.
 */
package com.example.thefriendlydrinkingapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class GameActivity extends AppCompatActivity {
    /**
     * All game state lives in locals created here and captured by the listeners below, so it is
     * built afresh each time the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws; with the
        // fullscreen flag this hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);

        // Starts the mobile ads SDK; the completion callback is empty, so the banner request below
        // is sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The player list and round count come from static fields of the earlier screens, so those
        // must be set before this activity starts; this local refers to the same list object.
        final ArrayList<Player> players = AddPlayerActivity.players;
        // The logging reads indexes 0 to 2, so with fewer than three players onCreate throws
        // IndexOutOfBoundsException.
        Log.d("p", "asd: " + players.size());
        Log.d("p", players.get(0).getName());
        Log.d("p", players.get(1).getName());
        Log.d("p", players.get(2).getName());
        final int roundNumber = GameSettingsActivity.roundNumber;

        // Holds the player names for the players dialog; its length is fixed at the player count
        // when the screen is created, and update refills it each time the dialog opens.
        final String[] info = new String[players.size()];
        // A raw type, so the Rule objects added on taps can be passed to helpers declared with
        // ArrayList<Question>; it holds the rules still in force, in the order they were drawn.
        final ArrayList rules = new ArrayList<>();
        // Filled below with 28 basic, 10 rules, 11 round, 17 dirty, 15 vote and 11 dark questions,
        // each tagged with its topic title string; later code compares that string to filter,
        // color and detect rules.
        ArrayList<Question> questions = new ArrayList<>();

        // add questions
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_11)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_12)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_13)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_14)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_15)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_16)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_17)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_18)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_19)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_20)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_21)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_22)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_23)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_24)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_25)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_26)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_27)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_basic), getResources().getString(R.string.basic_28)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_rules), getResources().getString(R.string.rules_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_round), getResources().getString(R.string.round_11)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_11)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_12)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_13)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_14)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_15)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_16)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dirty), getResources().getString(R.string.dirty_17)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_11)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_12)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_13)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_14)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_vote), getResources().getString(R.string.vote_15)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_1)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_2)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_3)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_4)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_5)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_6)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_7)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_8)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_9)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_10)));
        questions.add(new SimpleQuestion(getResources().getString(R.string.topic_dark), getResources().getString(R.string.dark_11)));
        // Keeps only questions whose topic is enabled in the settings; if none are left, the first
        // tap already ends the game, because isOver sees an empty list.
        questions = filterQuestion(questions);

        // From here the manager consumes this filtered list, since every drawn question is removed
        // from it.
        final GameManager gm = new GameManager(roundNumber, questions, players);
        final LinearLayout game = findViewById(R.id.game);
        final TextView gameTitle = findViewById(R.id.gameTitle);
        final TextView questionType = findViewById(R.id.questionType);
        final TextView questionContent = findViewById(R.id.questionContent);
        final TextView startGame = findViewById(R.id.startText);
        final ImageView showRules = findViewById(R.id.rules);
        final ImageView showPlayers = findViewById(R.id.showPlayers);

        // One-element arrays let the anonymous listener change a flag or a list while the captured
        // variable itself stays final; endedRules below uses the same trick.
        final boolean[] hasStarted = {false};
        // Until the first tap only the start text shows; INVISIBLE hides the question views and
        // both icons but keeps their layout space.
        gameTitle.setVisibility(View.INVISIBLE);
        questionType.setVisibility(View.INVISIBLE);
        questionContent.setVisibility(View.INVISIBLE);
        showRules.setVisibility(View.INVISIBLE);
        showPlayers.setVisibility(View.INVISIBLE);

        // Holds the texts of rules flagged at the end of the previous tap; it is replaced whole on
        // each tap, so those texts are shown one tap later.
        final ArrayList<String>[] endedRules = new ArrayList[]{new ArrayList<>()};

        findViewById(R.id.game).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN is what makes this view receive the matching ACTION_UP;
                // returning false there would end the gesture, and no question would ever be
                // drawn.
                int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Checked before drawing, so popRandomQuestion is never reached with an
                        // empty list; this activity is not finished here, so a later tap on it
                        // starts GameOverActivity again.
                        if (gm.isOver()) {
                            // The intent carries no extras, so nothing is passed to the game over
                            // screen through it.
                            startActivity(new Intent(GameActivity.this, GameOverActivity.class));
                            return true;
                        }
                        // The first tap reveals the question views and icons, hides the start
                        // text, and then goes on to draw the first question in the same tap.
                        if (!hasStarted[0]) {
                            gameTitle.setVisibility(View.VISIBLE);
                            questionType.setVisibility(View.VISIBLE);
                            questionContent.setVisibility(View.VISIBLE);
                            showRules.setVisibility(View.VISIBLE);
                            showPlayers.setVisibility(View.VISIBLE);
                            startGame.setVisibility(View.INVISIBLE);
                            hasStarted[0] = true;
                        }
                        // Rules flagged on the previous tap are listed before the new question is
                        // drawn; show does not block, so the new question is already displayed
                        // behind the dialog.
                        if (endedRules[0].size() != 0) {
                            // setItems takes an array, so the list is copied element by element.
                            String[] endedRulesArray = new String[endedRules[0].size()];
                            for (int i = 0; i < endedRules[0].size(); i++) {
                                endedRulesArray[i] = endedRules[0].get(i);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                            builder.setTitle(getResources().getString(R.string.rulesOver));
                            // Tapping any item only closes the dialog.
                            builder.setItems(endedRulesArray, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                        // Advances the round, removes a random question, and shows it with names
                        // filled in and colors set.
                        Question q = newQuestion(gm, questionType, questionContent, game, gameTitle);
                        // For rules-topic questions, the displayed text (player names already
                        // substituted) is stored as a new Rule, rather than the question's
                        // template text.
                        if (q.getTopic().equals(getResources().getString(R.string.topic_rules))) {
                            rules.add(new Rule(getResources().getString(R.string.topic_rules), questionContent.getText().toString()));
                        }
                        // Ages every rule, including the one just added, and keeps the texts of
                        // rules whose value has reached one for the next tap's dialog.
                        endedRules[0] = addRoundsToRules(rules);
                        return true;
                    default:
                        return true;
                }
            }
        });


        showRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on every click, so each rule's remaining value is current.
                String[] rulesArray = createRulesArray(rules);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                builder.setTitle(getResources().getString(R.string.rulesToShow));
                builder.setItems(rulesArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });


        showPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are copied into info before each showing; the array starts out holding
                // nulls.
                update(players, info);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                builder.setTitle(getResources().getString(R.string.playersToShow));
                builder.setItems(info, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });


    }

    public Question newQuestion(final GameManager gm, final TextView questionType, final TextView questionContent, final LinearLayout game, final TextView gameTitle) {
        // The round counter goes up before the question is drawn, so isOver counts every question
        // shown.
        gm.newRound();
        Question currentQuestion = gm.popRandomQuestion();
        questionType.setText(currentQuestion.getTopic());
        String currentContent = currentQuestion.getContent();
        String playerName = gm.getRandomPlayer().getName();
        String playerName2 = gm.getRandomPlayer().getName();

        // Redraws until the names differ, comparing names rather than entries; with one player, or
        // with all players sharing a name, this loop never ends.
        while (playerName2.equals(playerName)) {
            playerName2 = gm.getRandomPlayer().getName();
        }
        // replaceAll takes a regex, which here matches literally, and '/name/' cannot match inside
        // '/name2/' because of the '2', so this order is correct; the name is used as a
        // replacement string, so a '$' or backslash in it is read as a group reference or escape.
        String out = currentContent.replaceAll("/name/", playerName);
        out = out.replaceAll("/name2/", playerName2);
        // Colors depend only on the question's topic, not on the substituted text.
        final String[] newColors = getBackgroundColors(currentQuestion);
        questionContent.setText(out);
        setBackground(newColors, game, questionType, questionContent, gameTitle);
        return currentQuestion;
    }

    /**
     * Builds one line per rule: its text, then the roundsRemain resource, then the rule's getExp
     * value and a closing parenthesis, e.g. text X with value 3 gives X + roundsRemain + "3)".
     */
    public String[] createRulesArray(ArrayList<Question> rules) {
        String[] output = new String[rules.size()];
        for (int i = 0; i < output.length; i++) {
            output[i] = rules.get(i).getContent() + getResources().getString(R.string.roundsRemain) + rules.get(i).getExp() + ")";
        }
        return output;

    }

    /**
     * Calls addRoundsPassed once on each rule, then reads getExp: a value of 1 adds the rule's
     * text to the returned list, and a value of 0 removes the rule. After a removal i is
     * decremented because the next rule shifts into slot i; e.g. with [A, B] and A at 0, A is
     * removed at i = 0, i becomes -1, and the loop increment returns to 0 to age B, which would
     * otherwise be skipped on that tap.
     */
    public ArrayList<String> addRoundsToRules(ArrayList<Question> rules) {
        ArrayList<String> output = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            rules.get(i).addRoundsPassed();
            if (rules.get(i).getExp() == 1) {
                output.add(rules.get(i).getContent());
            }
            if (rules.get(i).getExp() == 0) {
                rules.remove(i);
                i--;
            }
        }
        return output;
    }

    /**
     * Copies names in list order into the caller's array, which must be at least as long as the
     * list; this holds while the player count stays what it was in onCreate.
     */
    public void update(ArrayList<Player> players, String[] info) {
        for (int i = 0; i < players.size(); i++) {
            info[i] = players.get(i).getName();
        }
    }

    /**
     * search is a regular expression and toPut a replacement string, exactly as in
     * String.replaceAll.
     */
    public String updateContent(String content, String search, String toPut) {
        return content.replaceAll(search, toPut);
    }

    /**
     * Walks the list once and keeps a question when its topic equals one of the six topic titles
     * and the matching static flag in GameSettingsActivity is on; order is kept, and questions of
     * any other topic are dropped.
     */
    public ArrayList<Question> filterQuestion(ArrayList<Question> q) {
        ArrayList<Question> out = new ArrayList<>();
        for (int i = 0; i < q.size(); i++) {
            if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_basic)) && GameSettingsActivity.isBasic) {
                out.add(q.get(i));
            } else if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_dark)) && GameSettingsActivity.isDark) {
                out.add(q.get(i));
            } else if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_dirty)) && GameSettingsActivity.isDirty) {
                out.add(q.get(i));
            } else if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_vote)) && GameSettingsActivity.isVote) {
                out.add(q.get(i));
            } else if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_rules)) && GameSettingsActivity.isRule) {
                out.add(q.get(i));
            } else if (q.get(i).getTopic().equals(getResources().getString(R.string.topic_round)) && GameSettingsActivity.isRound) {
                out.add(q.get(i));
            }
        }
        return out;
    }

    /**
     * The empty body swallows the back button, so the game screen cannot be left by going back.
     */
    @Override
    public void onBackPressed() {

    }

    // returns 3 colors for the question's topic: title, question texts, layout background
    public String[] getBackgroundColors(Question q) {
        // Index 0 colors the title, 1 the topic and content texts, and 2 the layout, matching how
        // setBackground reads them; only an exact match with one of the six topic titles fills the
        // entries, and any other topic leaves all three null.
        String[] colors = new String[3];
        String basic = getResources().getString(R.string.topic_basic);
        String dark = getResources().getString(R.string.topic_dark);
        String dirty = getResources().getString(R.string.topic_dirty);
        String vote = getResources().getString(R.string.topic_vote);
        String round = getResources().getString(R.string.topic_round);
        String rules = getResources().getString(R.string.topic_rules);

        // BASIC
        if (q.getTopic().equals(basic)) {
            colors[0] = "#3F26C6";
            colors[1] = "#321FA0";
            colors[2] = "#5037D9";
        }
        // DARK
        if (q.getTopic().equals(dark)) {
            colors[0] = "#232323";
            colors[1] = "#171717";
            colors[2] = "#2D2D2D";
        }
        // DIRTY
        if (q.getTopic().equals(dirty)) {
            colors[0] = "#C41FD1";
            colors[1] = "#AE1BBA";
            colors[2] = "#D740E3";
        }
        // VOTE
        if (q.getTopic().equals(vote)) {
            colors[0] = "#1F8748";
            colors[1] = "#1A713D";
            colors[2] = "#249B54";
        }
        // ROUND TASK
        if (q.getTopic().equals(round)) {
            colors[0] = "#FF800D";
            colors[1] = "#D96700";
            colors[2] = "#FF9433";
        }
        // RULES
        if (q.getTopic().equals(rules)) {
            colors[0] = "#E40128";
            colors[1] = "#AD011F";
            colors[2] = "#FE123C";
        }

        return colors;
    }

    void setBackground(String[] colors, LinearLayout game, TextView questionType, TextView questionContent, TextView gameTitle) {

        // Each entry must be a "#RRGGBB" string that Color.parseColor accepts, as the six topic
        // palettes are.
        game.setBackgroundColor(Color.parseColor(colors[2]));
        questionType.setBackgroundColor(Color.parseColor(colors[1]));
        questionContent.setBackgroundColor(Color.parseColor(colors[1]));
        gameTitle.setBackgroundColor(Color.parseColor(colors[0]));
    }

}
