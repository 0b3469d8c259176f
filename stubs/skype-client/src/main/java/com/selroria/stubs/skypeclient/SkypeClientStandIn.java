/*
 * Stand-in for the Skype desktop client, which no machine here has. Skype4Java talks to it through
 * its Connector instead of the client: it answers the Skype API commands of the contact card's
 * Skype links from a small contacts file.
 */
package com.selroria.stubs.skypeclient;

import com.skype.connector.Connector;
import com.skype.connector.ConnectorException;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Skype client driven by a contacts file (see contacts.properties). A call to an online user
 * goes ROUTING, RINGING, INPROGRESS, one status a query; to a known user who is offline it goes
 * ROUTING, FAILED with reason 3; to an unknown name with reason 2.
 */
public class SkypeClientStandIn extends Connector {

    private final Properties myContacts;
    private final AtomicInteger myNextId = new AtomicInteger(1);
    private final Map<String, List<String>> myCallStatuses = new ConcurrentHashMap<String, List<String>>();
    private final Map<String, String> myFailureReasons = new ConcurrentHashMap<String, String>();

    private SkypeClientStandIn(Properties contacts) {
        myContacts = contacts;
    }

    /**
     * Makes the stand-in the connector of Skype4Java.
     */
    public static SkypeClientStandIn install(Properties contacts) throws ConnectorException {
        SkypeClientStandIn standIn = new SkypeClientStandIn(contacts);
        setInstance(standIn);
        return standIn;
    }

    /**
     * Installs the stand-in with the contacts file given as the first argument (or the default
     * one) and starts the contact card.
     */
    public static void main(String[] args) throws Exception {
        Properties contacts = new Properties();
        try (Reader reader = args.length > 0 ? new FileReader(args[0])
                : new InputStreamReader(SkypeClientStandIn.class.getResourceAsStream("/contacts.properties"))) {
            contacts.load(reader);
        }
        install(contacts);
        Class.forName("com.selroria.example.ContactCardExample").getMethod("main", String[].class)
                .invoke(null, (Object) new String[0]);
    }

    protected void initializeImpl() {
    }

    protected Status connect(int timeout) {
        Status status = Boolean.parseBoolean(myContacts.getProperty("running")) ? Status.ATTACHED : Status.NOT_RUNNING;
        setStatus(status);
        return status;
    }

    protected void disposeImpl() {
    }

    /**
     * Answers the command at once, with the "#id " it came with.
     */
    protected void sendCommand(String command) {
        String id = "";
        if (command.startsWith("#")) {
            id = command.substring(0, command.indexOf(' ') + 1);
            command = command.substring(id.length());
        }
        fireMessageReceived(id + answer(command.split(" ")));
    }

    private String answer(String[] words) {
        String command = String.join(" ", words);
        switch (words[0]) {
        case "PROTOCOL":
            return "PROTOCOL 8";
        case "SEARCH":
            return "USERS " + myContacts.getProperty("friends", "");
        case "CALL":
            return "CALL " + placeCall(words[1]) + " STATUS ROUTING";
        case "GET":
            if (words[3].equals("STATUS")) {
                List<String> statuses = myCallStatuses.get(words[2]);
                return "CALL " + words[2] + " STATUS " + (statuses.size() > 1 ? statuses.remove(0) : statuses.get(0));
            }
            return "CALL " + words[2] + " FAILUREREASON " + myFailureReasons.getOrDefault(words[2], "0");
        case "SET":
            myCallStatuses.put(words[2], new ArrayList<String>(List.of(words[4])));
            return "CALL " + words[2] + " STATUS " + words[4];
        case "CHAT":
            return "CHAT #me/$" + words[2] + ";" + myNextId.getAndIncrement() + " STATUS DIALOG";
        case "VOICEMAIL":
            return "VOICEMAIL " + myNextId.getAndIncrement() + " STATUS UPLOADING";
        case "OPEN":
        case "FOCUS":
            return command;
        default:
            return "ERROR 2 Unknown command";
        }
    }

    private String placeCall(String user) {
        String callId = String.valueOf(myNextId.getAndIncrement());
        List<String> statuses = new ArrayList<String>(List.of("ROUTING"));
        if (isListed("online", user)) {
            statuses.addAll(List.of("RINGING", "INPROGRESS"));
        } else {
            statuses.add("FAILED");
            myFailureReasons.put(callId, isListed("friends", user) || isListed("users", user) ? "3" : "2");
        }
        myCallStatuses.put(callId, statuses);
        return callId;
    }

    private boolean isListed(String key, String user) {
        return Arrays.asList(myContacts.getProperty(key, "").split("\\s*,\\s*")).contains(user);
    }
}
