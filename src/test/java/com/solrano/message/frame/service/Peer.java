package com.solrano.message.frame.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrano.stubs.MessageStub;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Another user's connection to the message stub, speaking the line protocol by hand: it sends
 * PLUS, answers every pushed line with its feedback and keeps what it receives.
 */
class Peer implements Closeable {
    final int userid;
    private final Socket socket;
    private final Writer out;
    private final LinkedBlockingQueue<JsonObject> lines = new LinkedBlockingQueue<JsonObject>();
    private volatile boolean ended;

    Peer(int userid) throws IOException {
        this.userid = userid;
        socket = new Socket("msgservice.example", MessageStub.PORT);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        if (!line.startsWith("{")) {
                            continue;
                        }
                        JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                        if (!"feedback".equals(o.get("cmd").getAsString())) {
                            write("{\"cmd\":\"feedback\",\"pkid\":\"" + o.get("pkid").getAsString() + "\"}");
                            lines.add(o);
                        }
                    }
                } catch (IOException e) {
                    // closed
                }
                ended = true;
            }
        });
        reader.setDaemon(true);
        reader.start();
        JsonObject plus = new JsonObject();
        plus.addProperty("message", "plus");
        send("PLUS", plus);
    }

    synchronized void write(String line) {
        try {
            out.write(line + "\r\n");
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void send(String cmd, JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.addProperty("userid", userid);
        o.addProperty("jsonmessage", body.toString());
        o.addProperty("pkid", UUID.randomUUID().toString());
        write(o.toString());
    }

    /** Sends a chat message to another user, as MessageManager words it. */
    void message(int to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        m.addProperty("receiverid", to);
        m.addProperty("senderid", userid);
        m.addProperty("msgrid", 1);
        m.addProperty("rnd", String.valueOf(to * 100000000L + 1));
        m.addProperty("groupid", 0);
        send("MESSAGE", m);
    }

    /** The body of the next received line with this command whose body contains text. */
    JsonObject await(String cmd, String text) throws InterruptedException {
        return await(cmd, text, 20000);
    }

    JsonObject await(String cmd, String text, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            JsonObject o = lines.poll(left, TimeUnit.MILLISECONDS);
            if (o != null && cmd.equals(o.get("cmd").getAsString())
                    && o.get("jsonmessage").getAsString().contains(text)) {
                return JsonParser.parseString(o.get("jsonmessage").getAsString()).getAsJsonObject();
            }
        }
        throw new AssertionError(userid + " received no " + cmd + " with " + text);
    }

    /** True once the server closed the connection. */
    boolean ended() {
        return ended;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
