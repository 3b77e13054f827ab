/*
 * Robolectric tests that drive the app the way a player would, from the launcher's settings screen
 * through player entry to the game and the game over screen. They click views, send touch events,
 * and read back toasts, dialogs and the intents each screen starts. The helpers chain together:
 * settings() builds the launcher activity, game() switches topics off and enters players, and
 * next() builds each following screen from the intent the previous one started.
 */
package com.example.thefriendlydrinkingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Three names match the default player count, so game() can fill every slot; fromTopic also
     * uses them to fill question placeholders.
     */
    private static final String[] NAMES = {"Anna", "Bob", "Cleo"};
    /**
     * All six topic buttons; the tests assume each starts switched on, so clicking every one
     * switches them all off.
     */
    private static final int[] TOPICS = {R.id.topic_basic, R.id.topic_vote, R.id.topic_rules,
            R.id.topic_dark, R.id.topic_dirty, R.id.topic_round};

    @Test
    public void launcherOpensTheSettingsScreen() {
        GameSettingsActivity settings = settings();
        // Counts are shown zero-padded to two digits.
        assertEquals("03", text(settings, R.id.playerNumber));
        assertEquals("15", text(settings, R.id.roundNumber));
    }

    @Test
    public void playerCountStaysWithinThreeAndTwelve() {
        stepsWithin(R.id.minusPlayer, R.id.plusPlayer, R.id.playerNumber, 3, 12,
                R.string.minimumPlayerNumberIs, R.string.maximumPlayerNumberIs);
    }

    @Test
    public void roundCountStaysWithinFifteenAndThirty() {
        stepsWithin(R.id.minusRound, R.id.plusRound, R.id.roundNumber, 15, 30,
                R.string.minimumRoundNumberIs, R.string.maximumRoundNumberIs);
    }

    @Test
    public void topicsToggleAndAtLeastOneIsNeeded() {
        GameSettingsActivity settings = settings();
        View basic = settings.findViewById(R.id.topic_basic);
        basic.performClick();
        // A first click greys the topic out, and a second click restores the blue of an active
        // topic.
        assertEquals(Color.parseColor("#68757a"), ((ColorDrawable) basic.getBackground()).getColor());
        basic.performClick();
        assertEquals(Color.parseColor("#2485ad"), ((ColorDrawable) basic.getBackground()).getColor());

        // With every topic off, nextStep must start nothing; switching any one back on lets it
        // proceed.
        for (int topic : TOPICS) {
            settings.findViewById(topic).performClick();
        }
        settings.findViewById(R.id.nextStep).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.topic_dark).performClick();
        settings.findViewById(R.id.nextStep).performClick();
        next(settings, AddPlayerActivity.class);
    }

    @Test
    public void namedPlayersStartTheGame() {
        GameSettingsActivity settings = settings();
        // This raises the player count from 3 to 4, so four names are needed before the game
        // starts.
        settings.findViewById(R.id.plusPlayer).performClick();
        settings.findViewById(R.id.nextStep).performClick();
        AddPlayerActivity adding = next(settings, AddPlayerActivity.class);
        Button add = adding.findViewById(R.id.addPlayer);
        // An empty name field gives a toast and adds no player, so the title stays at #1.
        add.performClick();
        assertEquals(string(R.string.typeName), ShadowToast.getTextOfLatestToast());
        assertEquals("#1", text(adding, R.id.addPlayerTitle));

        ImageView woman = adding.findViewById(R.id.genderWoman);
        ImageView man = adding.findViewById(R.id.genderMan);
        // Gender choices are exclusive: selecting one shows its selected drawable and resets the
        // other to plain.
        man.performClick();
        assertEquals(R.drawable.man_gender_selected, shadowOf(man.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.woman_gender, shadowOf(woman.getDrawable()).getCreatedFromResId());
        woman.performClick();
        assertEquals(R.drawable.woman_gender_selected, shadowOf(woman.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.man_gender, shadowOf(man.getDrawable()).getCreatedFromResId());

        List<String> names = Arrays.asList("Anna", "Bob", "Cleo", "Dan");
        // After three of four names the title reads #4 and the button reads start-the-game, yet
        // nothing starts until the fourth name is entered.
        for (String name : names.subList(0, 3)) {
            type(adding, name);
        }
        assertEquals("#4", text(adding, R.id.addPlayerTitle));
        assertEquals(string(R.string.startTheGame), add.getText().toString());
        assertNull(shadowOf(adding).getNextStartedActivity());
        type(adding, names.get(3));
        GameActivity game = next(adding, GameActivity.class);
        assertTrue(adding.isFinishing());

        game.findViewById(R.id.showPlayers).performClick();
        // The players dialog lists the names in the order they were entered.
        assertEquals(names, dialog(R.string.playersToShow));
    }

    @Test
    public void eachQuestionIsOfAChosenTopicAndNamesTwoPlayers() {
        // This leaves only the basic and vote topics on, so every question must be one of those
        // two.
        GameActivity game = game(R.id.topic_rules, R.id.topic_dark, R.id.topic_dirty, R.id.topic_round);
        // The first tap replaces the start text with the first question.
        tap(game);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.startText).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.questionContent).getVisibility());
        // Fifteen is the default round count, so every round of the game is checked.
        for (int round = 1; round <= 15; round++) {
            String topic = text(game, R.id.questionType);
            int background = ((ColorDrawable) game.findViewById(R.id.game).getBackground()).getColor();
            if (topic.equals(string(R.string.topic_basic))) {
                assertEquals(Color.parseColor("#5037D9"), background);
            } else {
                assertEquals(string(R.string.topic_vote), topic);
                assertEquals(Color.parseColor("#249B54"), background);
            }
            // The content is passed as the failure message so a mismatch shows the question text.
            assertTrue(text(game, R.id.questionContent), fromTopic(text(game, R.id.questionContent), topic));
            tap(game);
        }
    }

    @Test
    public void ruleStaysInForceForItsRounds() {
        // Only the rules topic stays on, so the first question is a rule.
        GameActivity game = game(R.id.topic_basic, R.id.topic_vote, R.id.topic_dark, R.id.topic_dirty, R.id.topic_round);
        tap(game);
        assertEquals(string(R.string.topic_rules), text(game, R.id.questionType));
        String content = text(game, R.id.questionContent);
        // A listed rule reads as its content, then the roundsRemain text, then a count; roundsLeft
        // parses that count.
        String rule = content + string(R.string.roundsRemain);
        int left = roundsLeft(game, rule);
        assertTrue(left >= 3 && left <= 7);
        // After left minus one more taps the count reads 1. The next tap shows the rules-over
        // dialog containing the rule, and the rule then leaves the list.
        for (int round = 1; round < left; round++) {
            tap(game);
        }
        assertEquals(1, roundsLeft(game, rule));
        tap(game);
        assertTrue(dialog(R.string.rulesOver).contains(content));
        assertEquals(-1, roundsLeft(game, rule));
    }

    @Test
    public void gameIsOverAfterTheChosenRoundsOrTheLastQuestion() {
        GameSettingsActivity settings = settings();
        // This raises the rounds from 15 to 16. The first tap shows question one, so the
        // seventeenth tap is the first to start an activity.
        settings.findViewById(R.id.plusRound).performClick();
        GameActivity game = game(settings);
        for (int round = 0; round <= 16; round++) {
            assertNull(shadowOf(game).getNextStartedActivity());
            tap(game);
        }
        GameOverActivity over = next(game, GameOverActivity.class);
        // The game over layout's root child is a TextView carrying the game-over text.
        TextView shown = (TextView) ((ViewGroup) over.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(string(R.string.gameOver), shown.getText().toString());

        // With only the rules topic on and fifteen rounds, the game is expected to end on the
        // eleventh tap, before its rounds are used up.
        game = game(R.id.topic_basic, R.id.topic_vote, R.id.topic_dark, R.id.topic_dirty, R.id.topic_round);
        for (int round = 0; round <= 10; round++) {
            assertNull(shadowOf(game).getNextStartedActivity());
            tap(game);
        }
        next(game, GameOverActivity.class);
    }

    @Test
    public void backDoesNotLeaveTheGame() {
        // No topics are switched off, so all six are on.
        GameActivity game = game();
        // Pressing back must leave the game running.
        game.onBackPressed();
        assertFalse(game.isFinishing());
    }

    private static GameSettingsActivity settings() {
        // The launcher intent is limited to the app's package, and the assert fails if the
        // manifest's launcher activity is no longer GameSettingsActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(GameSettingsActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(GameSettingsActivity.class, launch).setup().get();
    }

    // steps a count from its minimum to its maximum and one back, with a toast at each end
    private static void stepsWithin(int minus, int plus, int shown, int min, int max, int minToast, int maxToast) {
        GameSettingsActivity settings = settings();
        settings.findViewById(minus).performClick();
        assertEquals(string(minToast), ShadowToast.getTextOfLatestToast());
        assertEquals(String.format("%02d", min), text(settings, shown));
        for (int n = min + 1; n <= max; n++) {
            settings.findViewById(plus).performClick();
            assertEquals(String.format("%02d", n), text(settings, shown));
        }
        // Only the minimum toast has been shown, so steps within the range give none.
        assertEquals(1, ShadowToast.shownToastCount());
        settings.findViewById(plus).performClick();
        assertEquals(string(maxToast), ShadowToast.getTextOfLatestToast());
        // String.valueOf is used here because both maxima already have two digits.
        assertEquals(String.valueOf(max), text(settings, shown));
        settings.findViewById(minus).performClick();
        assertEquals(String.valueOf(max - 1), text(settings, shown));
    }

    // plays with three players, the topics given turned off
    private static GameActivity game(int... topicsOff) {
        // The settings screen defaults to three players, which matches the three entries in NAMES.
        GameSettingsActivity settings = settings();
        for (int topic : topicsOff) {
            settings.findViewById(topic).performClick();
        }
        return game(settings);
    }

    private static GameActivity game(GameSettingsActivity settings) {
        settings.findViewById(R.id.nextStep).performClick();
        AddPlayerActivity adding = next(settings, AddPlayerActivity.class);
        for (String name : NAMES) {
            type(adding, name);
        }
        return next(adding, GameActivity.class);
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue. Each call therefore
     * sees only intents started since the last one, which the null checks in the loops rely on.
     * The target is built from that same intent, so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /**
     * Filling the field and then clicking add enters one player; with an empty field it only
     * triggers the toast.
     */
    private static void type(AddPlayerActivity adding, String name) {
        ((EditText) adding.findViewById(R.id.nameField)).setText(name);
        adding.findViewById(R.id.addPlayer).performClick();
    }

    /**
     * The game advances through touch events on its root view, so the test sends a press and a
     * release at point 1,1 with the same timestamp.
     */
    private static void tap(GameActivity game) {
        View view = game.findViewById(R.id.game);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    // the rounds that the rules dialog gives the rule, or -1 where it is not listed
    private static int roundsLeft(GameActivity game, String rule) {
        game.findViewById(R.id.rules).performClick();
        for (String item : dialog(R.string.rulesToShow)) {
            if (item.startsWith(rule)) {
                return Integer.parseInt(item.substring(rule.length(), item.length() - 1));
            }
        }
        return -1;
    }

    private static List<String> dialog(int title) {
        // The newest dialog is read, so the calling code must open or trigger the wanted dialog
        // first; the title check catches reading the wrong one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListAdapter items = dialog.getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            out.add(items.getItem(i).toString());
        }
        return out;
    }

    // whether the content is one of the topic's questions, with two different players named
    private static boolean fromTopic(String content, String topic) {
        for (int i = 1; ; i++) {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(topic.toLowerCase() + "_" + i, "string", RuntimeEnvironment.getApplication().getPackageName());
            if (id == 0) {
                return false;
            }
            for (String name : NAMES) {
                for (String name2 : NAMES) {
                    if (!name.equals(name2) && string(id).replace("/name/", name).replace("/name2/", name2).equals(content)) {
                        return true;
                    }
                }
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
