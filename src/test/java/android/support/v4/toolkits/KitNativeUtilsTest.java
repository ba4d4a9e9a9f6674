/*
 * Robolectric tests for the KitNativeUtils commands that reach the UI. They cover alert dialogs
 * whose button choices return to the script as recorded native calls, toasts, the keep-screen-on
 * window flag, the rating prompt and its call counter, and activities started for store pages,
 * mail, web pages and sharing. launch() runs before every test in the @Before method. A command is
 * called either directly or through fromEngine, which runs it on another thread. In both cases
 * idle() must run before the dialog, toast or started activity can be read, because the commands
 * post their UI work to the main looper.
 */
package android.support.v4.toolkits;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.view.WindowManager;
import android.widget.EditText;

import app.utils.AdConfig;

import helper.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import testsupport.GameTest;
import testsupport.NativeCalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Engine commands: dialogs, replies to the script, toasts, store, mail and share intents. */
public class KitNativeUtilsTest extends GameTest {
    /**
     * Expected link to the app's own store page, which goRating and the share commands build from
     * the package name.
     */
    private static final String OWN_PAGE = "http://play.google.com/store/apps/details?id=com.pixelpals.bubbledino";

    @Before
    public void start() {
        launch();
    }

    /** Runs an engine command on a thread of its own, as the GL thread calls it, then lets the UI run. */
    private static void fromEngine(Runnable command) throws InterruptedException {
        Thread engine = new Thread(command);
        engine.start();
        engine.join();
        idle();
    }

    /**
     * Latest dialog shown by any command; null when none has been shown since the last reset.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks and then idles, so work the click handler posts, such as the reply to the script, is
     * done before the test asserts.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Builds the native call a dialog reply produces; for example reply(7, "{\"buttonIdex\":-1}")
     * gives CPPJsNotiFun(_alertMessage_7,{"buttonIdex":-1}).
     */
    private static String reply(int msgid, String json) {
        return "CPPJsNotiFun(_alertMessage_" + msgid + "," + json + ")";
    }

    private Intent nextStarted() {
        return shadowOf(dragon).getNextStartedActivity();
    }

    /**
     * Runs the command on the test thread, idles so any posted start happens, and returns the next
     * started activity, or null if none was started.
     */
    private Intent started(Runnable command) {
        command.run();
        idle();
        return nextStarted();
    }

    /**
     * Checks that the started intent is a chooser and returns the intent the chooser offers.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    /**
     * Registers a store activity that handles ACTION_VIEW on market: URIs in the default category,
     * so a market link resolves to it and its package can be checked.
     */
    private void installStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(dragon.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(dragon.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void okAlertShowsOnUiThreadAndRepliesToScript() throws Exception {
        fromEngine(() -> KitNativeUtils.okAlert("Title", "Message", "OK", 7));

        assertEquals("Title", shadowOf(dialog()).getTitle());
        assertEquals("Message", shadowOf(dialog()).getMessage());
        // Nothing is sent to the script until a button is tapped.
        assertTrue(NativeCalls.calls.isEmpty());
        click(DialogInterface.BUTTON_POSITIVE);
        // The positive button is reported as -1, the value of DialogInterface.BUTTON_POSITIVE.
        assertEquals(reply(7, "{\"buttonIdex\":-1}"), NativeCalls.calls.get(0));
    }

    @Test
    public void askAlertRepliesWithTheButtonTapped() {
        KitNativeUtils.askAlert("T", "M", "No", "Yes", 3);
        idle();
        assertEquals("No", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        click(DialogInterface.BUTTON_NEGATIVE);
        KitNativeUtils.askAlert("T", "M", "No", "Yes", 4);
        idle();
        click(DialogInterface.BUTTON_POSITIVE);

        // The negative button reports -2 and the positive -1, matching the DialogInterface
        // constants, each under its own message id.
        assertEquals(reply(3, "{\"buttonIdex\":-2}"), NativeCalls.calls.get(0));
        assertEquals(reply(4, "{\"buttonIdex\":-1}"), NativeCalls.calls.get(1));
    }

    @Test
    public void btnsAlertSplitsTitlesOnHashAndRepliesWithItemIndex() {
        // The titles are split on #, giving three list items; tapping item 2 reports its index 2
        // and dismisses the dialog.
        KitNativeUtils.btnsAlert("Pick", "", "Red#Green#Blue", 0, 5);
        idle();
        AlertDialog dialog = dialog();
        assertArrayEquals(new CharSequence[] {"Red", "Green", "Blue"}, shadowOf(dialog).getItems());

        shadowOf(dialog).clickOnItem(2);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(reply(5, "{\"buttonIdex\":2}"), NativeCalls.calls.get(0));
    }

    @Test
    public void inputAlertRepliesWithTypedContentOnEitherButton() {
        KitNativeUtils.inputAlert("Name", "Your name?", "Cancel", "OK", "Dino", 9);
        idle();
        // The field is prefilled with the default text; the content reported is whatever the field
        // holds at click time, and that holds for the negative button too.
        EditText field = (EditText) shadowOf(dialog()).getView();
        assertEquals("Dino", field.getText().toString());
        field.setText("Rex");
        click(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(reply(9, "{\"buttonIdex\":-2,\"content\":\"Rex\"}"), NativeCalls.calls.get(0));
    }

    @Test
    public void quitDialogYesEndsTheProcessNoKeepsIt() throws Exception {
        fromEngine(KitNativeUtils::showQuitAppDialog);
        assertEquals("Quit", shadowOf(dialog()).getTitle());
        assertEquals("Do you want to quit the game?", shadowOf(dialog()).getMessage());
        // No only dismisses the dialog, and the process keeps running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(dialog().isShowing());

        KitNativeUtils.showQuitAppDialog();
        idle();
        // Yes ends the current process, which ShadowProcess records.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void toastsShowTheEngineText() throws Exception {
        fromEngine(() -> KitNativeUtils.toastMessage("Level saved"));
        assertEquals("Level saved", ShadowToast.getTextOfLatestToast());

        fromEngine(() -> KitNativeUtils.showKitToast("New record"));
        assertEquals("New record", ShadowToast.getTextOfLatestToast());
        // Each of the two commands shows one toast, for two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void setScreenKeepOnFlagsTheWindow() throws Exception {
        fromEngine(KitNativeUtils::setScreenKeepOn);
        int flags = dragon.getWindow().getAttributes().flags;
        // The command sets FLAG_KEEP_SCREEN_ON among the window's layout flags.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void ratingPromptShowsOnThe21stCallAndNeverOnceFinished() throws Exception {
        // The first 20 calls show nothing.
        for (int i = 0; i < 20; i++) {
            fromEngine(KitNativeUtils::showEvaluateDialogForDefault);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The 21st call shows the rating dialog.
        fromEngine(KitNativeUtils::showEvaluateDialogForDefault);
        assertEquals("Rate the game", shadowOf(dialog()).getTitle());

        // The negative button stores isEvaluateFinished as true and sends onEvaluateFinished to
        // the script.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dragon.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE)
                .getBoolean("isEvaluateFinished", false));
        assertEquals("SendMessage2Cpp(onEvaluateFinished,)", NativeCalls.calls.get(0));
        ShadowAlertDialog.reset();
        // With the finished flag set, another 21 calls show no dialog.
        for (int i = 0; i < 21; i++) {
            KitNativeUtils.showEvaluateDialogForDefault();
        }
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void evaluateGameShowsRatingAtOnceAndLaterOnlyDismisses() throws Exception {
        fromEngine(KitNativeUtils::ShowEvaluateGame);
        assertEquals("Rate the game", shadowOf(dialog()).getTitle());

        // The neutral button only dismisses: no flag is stored, nothing goes to the script and no
        // activity is started.
        click(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog().isShowing());
        assertFalse(dragon.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE)
                .getBoolean("isEvaluateFinished", false));
        assertTrue(NativeCalls.calls.isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void rateNowOpensStoreForConfiguredPackageElseOwn() {
        // Makes the market link resolve to the store activity, whose package is checked below.
        installStore();
        KitNativeUtils.ShowEvaluateGame();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.pixelpals.bubbledino", nextStarted().getDataString());

        // A GameVersionPackageName in adParameters replaces the app's own package in the market
        // link.
        dragon.getSharedPreferences(AdConfig.PREFS_NAME, 0).edit()
                .putString("adParameters", "{\"GameVersionPackageName\":\"com.pixelpals.bubbledino2\"}").commit();
        KitNativeUtils.ShowEvaluateGame();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals("market://details?id=com.pixelpals.bubbledino2", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
    }

    @Test
    public void updateDialogShowsDragonTexts() throws Exception {
        fromEngine(KitNativeUtils::ShowUpdateVersionDialog);
        // Title, message and confirm button text all come from the AdHelper fields.
        assertEquals(AdHelper.updateTitle, shadowOf(dialog()).getTitle());
        assertEquals(AdHelper.updateMessage, shadowOf(dialog()).getMessage());
        assertEquals(AdHelper.updateConfirmText, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    @Test
    public void goRatingOpensOwnStorePageInNewTask() throws Exception {
        // Opens the http store page rather than a market link, with FLAG_ACTIVITY_NEW_TASK set.
        fromEngine(KitNativeUtils::goRating);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(OWN_PAGE, store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void modalWebViewOpensThePage() {
        Intent web = started(() -> KitNativeUtils.showModalWebView("https://example.com/help"));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/help", web.getDataString());
    }

    @Test
    public void mailCommandsSendToAddressWithSubjectAndText() {
        // suggestByMail starts the mailto SENDTO intent directly, while sendMail wraps it in a
        // chooser.
        Intent suggest = started(() -> KitNativeUtils.suggestByMail("help@dino.com", "Idea", "More levels"));
        assertEquals(Intent.ACTION_SENDTO, suggest.getAction());
        assertEquals("mailto:help@dino.com", suggest.getDataString());
        assertEquals("Idea", suggest.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More levels", suggest.getStringExtra(Intent.EXTRA_TEXT));

        Intent mail = chosen(started(() -> KitNativeUtils.sendMail("friend@dino.com", "Play", "Fun")));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:friend@dino.com", mail.getDataString());
        assertEquals("Fun", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareCommandsOfferTextThroughChooser() {
        // ShowOtherShare shares only the page link, ShowShare appends the link to the given text,
        // and goSocialActivity shares the text as given; each goes through a chooser.
        Intent other = chosen(started(KitNativeUtils::ShowOtherShare));
        assertEquals(Intent.ACTION_SEND, other.getAction());
        assertEquals("text/plain", other.getType());
        assertEquals(OWN_PAGE, other.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Beat me! " + OWN_PAGE,
                chosen(started(() -> KitNativeUtils.ShowShare("Beat me! "))).getStringExtra(Intent.EXTRA_TEXT));
        Intent social = chosen(started(() -> KitNativeUtils.goSocialActivity("I popped 100 bubbles")));
        assertEquals("I popped 100 bubbles", social.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adDeclareShowsTheAdDeclarationDialog() throws Exception {
        // The declaration dialog has a fixed title and message.
        fromEngine(KitNativeUtils::ShowAdDeclare);
        assertEquals("About ads", shadowOf(dialog()).getTitle());
        assertEquals("This game is free to play. It shows ads, which pay for its development.",
                shadowOf(dialog()).getMessage());
    }
}
