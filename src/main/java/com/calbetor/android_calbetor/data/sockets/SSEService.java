/*
 * Keeps a server-sent-events stream open for the current session and forwards update messages to
 * SocketMessageDispatcher through the handler created with the service. onStartCommand opens a
 * stream only when the static running flag is clear and a session value exists; a background
 * thread then connects and loops in readEvents. A timeout task reopens the stream whenever no
 * heartbeat arrives within 30 seconds. The static currentSource and readerThread fields let an
 * older reader notice it has been replaced and stop. onDestroy clears the flag, closes the current
 * stream and cancels the timeout.
 */
package com.calbetor.android_calbetor.data.sockets;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.socket.SocketMessageDispatcher;

import java.io.IOException;
import java.net.URI;

import javax.inject.Inject;

import org.json.JSONObject;
import org.kaazing.net.sse.SseEventReader;
import org.kaazing.net.sse.SseEventSource;
import org.kaazing.net.sse.SseEventSourceFactory;
import org.kaazing.net.sse.SseEventType;

public class SSEService extends Service {

    /**
     * Shared across instances. It is set while a stream is being opened or read, and cleared by
     * the timeout, by onDestroy, by a failed connect, or when the current reader's loop ends.
     */
    private static boolean running;

    /** The stream opened last and the thread reading it; older readers stop when they differ. */
    private static volatile SseEventSource currentSource;
    private static volatile Thread readerThread;

    public class LocalBinder extends Binder{
        public SSEService getService(){ return SSEService.this; }
    }

    @Inject
    StringHolder sessionManager;

    private final int timeoutMs = 30000;
    private final String sessionPath = "sse/session/";
    private final String typeKey = "type";
    private final String dataKey = "data";
    private final String heartbeatValue = "heartbeat";
    private final String updateValue = "update";

    private IBinder binder = new LocalBinder();
    private Handler handler = new Handler();

    /**
     * Text of the last dispatched update's data object. It starts empty, and a JSONObject never
     * serializes to an empty string, so the first update is always dispatched.
     */
    private String lastPayload = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Fills sessionManager, which startSse reads; onCreate runs before onStartCommand, so the
        // field is set in time.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectSSEService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!running) {
           startSse();
        }

        // With START_NOT_STICKY the system does not recreate the service after the process is
        // killed, so the stream stays down until the next explicit start.
        return Service.START_NOT_STICKY;
    }

    private void startSse() {

        String session = sessionManager.getValue();

        // Without a session there is nothing to subscribe to, so running stays false and a later
        // start can try again.
        if (!TextUtils.isEmpty(session)) {

            // Set before the thread starts so that a second onStartCommand arriving in the
            // meantime does not open a second stream.
            running = true;

            try {
                SseEventSourceFactory sseEventSourceFactory = SseEventSourceFactory.createEventSourceFactory();
                // The URL is the middleware base, then sse/session/, then the session; for
                // example, base B/ and session abc give B/sse/session/abc.
                String sseUrl = SipApplication.getInstance().getMiddlewareUrl() + sessionPath + session;

                final SseEventSource sseEventSource = sseEventSourceFactory.createEventSource(new URI(sseUrl));
                // Recorded before the thread starts so that the timeout task and onDestroy close
                // this stream, not a previous one.
                currentSource = sseEventSource;

                readerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            sseEventSource.connect();
                            running = true;
                            readEvents(sseEventSource.getEventReader());
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                            // Only the newest reader clears the flag, so a replaced reader that
                            // fails does not mark its replacement as stopped.
                            if (Thread.currentThread() == readerThread) {
                                running = false;
                            }
                        }
                        finally {
                            // Runs whether the loop ended normally or by an IOException, so every
                            // reader closes the stream it opened.
                            closeSource(sseEventSource);
                        }

                    }
                });
                readerThread.start();

            } catch (Exception exc) {
                SipApplication.getErrorReporter().logException(exc);
                exc.printStackTrace();
                running = false;
            }

        }

    }

    // Reconnects when no heartbeat arrived within the timeout
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Closing the old stream ends the old reader loop while startSse opens a new stream.
            running = false;
            closeSource(currentSource);
            startSse();
        }
    };

    /**
     * Static and null-tolerant so it can close whatever currentSource holds, including nothing;
     * close errors are only printed.
     */
    private static void closeSource(SseEventSource source) {
        if (source != null) {
            try {
                source.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    private void readEvents(SseEventReader sseEventReader) throws IOException {

        // The first event is read before the timeout is armed, so the 30 s window starts only once
        // next() has returned.
        SseEventType type = sseEventReader.next();

        handler.postDelayed(timeoutTask, timeoutMs);

        // Ends at end of stream, once the flag is cleared by the timeout or by onDestroy, or once
        // a newer stream has replaced this one.
        while (type != SseEventType.EOS && running && Thread.currentThread() == readerThread) {

            // Null types are skipped, and only DATA events are parsed, as JSON carrying a type
            // field.
            if (type != null) {

                if (type.equals(SseEventType.DATA)) {
                    final CharSequence question = sseEventReader.getData();
                    try {
                        final JSONObject questionObject = new JSONObject(question.toString());
                        String messageType = questionObject.getString(typeKey);

                        // A heartbeat pushes the deadline back by replacing the pending timeout
                        // with one 30 s from now.
                        if (messageType.equals(heartbeatValue)) {
                            handler.removeCallbacks(timeoutTask);
                            handler.postDelayed(timeoutTask, timeoutMs);
                        }

                        if (messageType.equals(updateValue)) {

                            final JSONObject dataObject = questionObject.getJSONObject(dataKey);

                            //Avoid consecutive duplicate calls
                            if (!lastPayload.equals(dataObject.toString())) {

                                // Duplicates are detected by serialized text, so only back-to-back
                                // repeats are dropped; the sequence A, A, B, A dispatches A, B, A.
                                lastPayload = dataObject.toString();

                                // The dispatch runs on the handler's thread rather than on the
                                // reader thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new SocketMessageDispatcher().dispatch(dataObject);
                                    }
                                });
                            }

                        }

                    } catch (Exception exc) {
                        // Malformed JSON or a missing type or data field is logged, and the loop
                        // goes on with the next event.
                        SipApplication.getErrorReporter().logException(exc);
                    }

                }

            }

            type = sseEventReader.next();

        }

        // Same guard as in the connect failure path: a reader that has been replaced leaves the
        // flag to the newer one.
        if (Thread.currentThread() == readerThread) {
            running = false;
        }

    }


    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        closeSource(currentSource);
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

}
