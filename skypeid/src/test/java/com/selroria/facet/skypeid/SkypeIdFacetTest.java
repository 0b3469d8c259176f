/*
 * Drives the Skype ID editor and the chat, call and voicemail link handlers in an SWT shell, with
 * SkypeClientStandIn installed as Skype4Java's connector and answering from a contact list set up
 * for each test. follow() builds a link widget for an ID and activates it. answerDialogs is given
 * title and answer pairs and returns a list that collects each shown dialog as "Title: message".
 * assertSent looks for commands in the connector's debug output. After each test the shell is
 * disposed and os.name is set to Linux, because one test changes it to Mac OS X.
 */
package com.selroria.facet.skypeid;

import static com.selroria.ui.common.SwtTestSupport.activate;
import static com.selroria.ui.common.SwtTestSupport.answerDialogs;
import static com.selroria.ui.common.SwtTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selroria.core.value.DefaultContactItemValue;
import com.selroria.stubs.skypeclient.SkypeClientStandIn;
import com.selroria.ui.common.SwtTestSupport;
import com.selroria.ui.common.TestModel;
import com.selroria.ui.common.widget.AbstractWidgetFactory;
import com.selroria.ui.common.widget.IContactItemWidget;
import com.skype.Skype;
import com.skype.connector.Connector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SkypeIdFacetTest {

    private final Shell shell = SwtTestSupport.newShell();
    private final TestModel.Field field = new TestModel.Field("Skype ID");
    /**
     * Collects everything the connector prints as debug output, which is where assertSent looks
     * for commands.
     */
    private final ByteArrayOutputStream commands = new ByteArrayOutputStream();

    @AfterEach
    void dispose() {
        shell.dispose();
        // Setting os.name here keeps the Mac OS X value from the Mac test out of any test that
        // runs later.
        System.setProperty("os.name", "Linux");
    }

    private void startClient(boolean running) throws Exception {
        Properties contacts = new Properties();
        // The "running" entry decides whether connect reports ATTACHED or NOT_RUNNING.
        contacts.setProperty("running", String.valueOf(running));
        // Friends are what SEARCH returns, users are known but not friends, and online decides
        // whether a call rings. So alice is an online friend, bob an offline friend, carol an
        // online non-friend, and a name such as zed is unknown.
        contacts.setProperty("friends", "alice, bob");
        contacts.setProperty("users", "carol");
        contacts.setProperty("online", "alice, carol");
        SkypeClientStandIn.install(contacts);
        // The debug stream is set before any command is sent, so the output of the whole test
        // lands in commands.
        Connector.getInstance().setDebugOut(new PrintStream(commands, true));
        if (running) {
            Skype.setDebug(true);
        }
    }

    /**
     * Waits for the command to show in the debug output, which Skype4Java writes from its own thread.
     */
    private void assertSent(String command) throws InterruptedException {
        // Polls up to 40 times at 50 ms, which is about two seconds, because the output arrives
        // from another thread.
        for (int i = 0; i < 40 && !commands.toString().contains(command); i++) {
            Thread.sleep(50);
        }
        // Passing the whole output as the message shows what was actually sent when the command
        // never appears.
        assertTrue(commands.toString().contains(command), commands.toString());
    }

    private void follow(AbstractWidgetFactory factory, String skypeId) {
        factory.setContactField(field);
        IContactItemWidget link = factory.createWidget("Chat", true);
        link.createEditControl(shell);
        link.synchronizeFromData(TestModel.item(new DefaultContactItemValue(skypeId)));
        List<Hyperlink> links = find(shell, Hyperlink.class);
        // Every follow() adds a link to the same shell, so the last link found is taken as the one
        // just created.
        activate(links.get(links.size() - 1));
    }

    @Test
    void editorGivesTheTypedId() {
        SkypeIdEditorFactory factory = new SkypeIdEditorFactory();
        factory.setContactField(field);
        IContactItemWidget editor = factory.createWidget(null, true);
        editor.createEditControl(shell);
        editor.synchronizeFromData(TestModel.item(new DefaultContactItemValue("alice")));
        Text text = find(shell, Text.class).get(0);
        assertEquals("alice", text.getText());
        text.setText("bob.smith");
        assertEquals("bob.smith", editor.synchronizeToData());
    }

    @Test
    void chatOpensForFriendsAndAsksForOthers() throws Exception {
        startClient(true);
        List<String> dialogs = answerDialogs("Warning", "No");
        follow(new SkypeChatHandlerFactory(), "alice");
        follow(new SkypeChatHandlerFactory(), "carol");
        // Only carol, who is a known user but not a friend, brings up the warning; alice is among
        // the friends that SEARCH returns.
        assertEquals(List.of("Warning: carol is not currently in your Skype friend list. \n\nDo you want to proceed?"), dialogs);
        assertSent("CHAT CREATE alice");
        assertSent("OPEN IM alice");
        // Answering No to the warning means no chat is created for carol.
        assertTrue(!commands.toString().contains("CHAT CREATE carol"));
        answerDialogs("Warning", "Yes");
        follow(new SkypeChatHandlerFactory(), "carol");
        assertSent("OPEN IM carol");
    }

    @Test
    void callShowsProgressUntilAnswered() throws Exception {
        startClient(true);
        List<String> dialogs = answerDialogs();
        follow(new SkypeVoIPHandlerFactory(), "alice");
        assertEquals(1, dialogs.size());
        // alice is online, so her call goes ROUTING, RINGING, INPROGRESS with one status per
        // query, and exactly one progress dialog is recorded.
        assertTrue(dialogs.get(0).startsWith("Call in progress: Calling alice..."));
        assertSent("STATUS INPROGRESS");
        assertSent("FOCUS");
    }

    @Test
    void failedCallsShowTheReasonAndCancelEndsTheCall() throws Exception {
        startClient(true);
        List<String> dialogs = answerDialogs("Error", "OK");
        follow(new SkypeVoIPHandlerFactory(), "bob");
        // bob is a friend who is not online, so the call fails with reason 3.
        assertTrue(dialogs.contains("Error: Failed to place a call to bob.\n\nError 3 - User is offline"), dialogs.toString());
        dialogs = answerDialogs("Error", "OK", "Warning", "Yes");
        // zed is in no list, so the friend warning is answered Yes and the call then fails with
        // reason 2.
        follow(new SkypeVoIPHandlerFactory(), "zed");
        assertTrue(dialogs.get(dialogs.size() - 1).startsWith("Error: Failed to place a call to zed.\n\nError 2 - User or phone number does not exist."), dialogs.toString());
        // carol is online; answering Cancel on the progress dialog is expected to end the call,
        // which shows in the output as STATUS FINISHED.
        answerDialogs("Warning", "Yes", "Call in progress", "Cancel");
        follow(new SkypeVoIPHandlerFactory(), "carol");
        assertSent("STATUS FINISHED");
    }

    @Test
    void voicemailIsSentAndRaisesTheClient() throws Exception {
        startClient(true);
        List<String> dialogs = answerDialogs();
        follow(new SkypeVoicemailHandlerFactory(), "alice");
        // Leaving voicemail for a friend brings up no dialog.
        assertTrue(dialogs.isEmpty());
        assertSent("VOICEMAIL alice");
        assertSent("FOCUS");
    }

    @Test
    void clientNotRunningAsksAndFailuresAreShown() throws Exception {
        startClient(false);
        // With running set to false, connect reports NOT_RUNNING. Two dialogs are expected in all:
        // the not-running question, answered No, and the chat's error.
        List<String> dialogs = answerDialogs("Skype not running", "No", "Error", "OK");
        follow(new SkypeVoicemailHandlerFactory(), "alice");
        follow(new SkypeChatHandlerFactory(), "alice");
        assertEquals(2, dialogs.size(), dialogs.toString());
        assertTrue(dialogs.get(0).startsWith("Skype not running: Skype does not appear to be running"));
        assertTrue(dialogs.get(1).startsWith("Error: Failed to initiate chat with \"alice\".\n\n"), dialogs.get(1));
    }

    @Test
    void macActionsGoThroughAppleScript() throws Exception {
        startClient(false);
        // With os.name set to Mac OS X, the chat brings up no dialog even though the client is set
        // as not running.
        System.setProperty("os.name", "Mac OS X");
        List<String> dialogs = answerDialogs("Error", "OK");
        follow(new SkypeChatHandlerFactory(), "alice");
        assertTrue(dialogs.isEmpty(), dialogs.toString());
        // An ID that holds a line break is expected to appear quoted as a whole in the error
        // message, and the error text comes from osascript.
        follow(new SkypeVoIPHandlerFactory(), "bob\nend tell");
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0).startsWith("Error: Failed to place a call to \"bob\nend tell\".\n\nosascript: Skype got an error"), dialogs.get(0));
    }
}
