/*
 * Records the intent of every work item a JobIntentService enqueues while still letting the parent
 * shadow schedule the job. The intents go into one static list that all instances and tests share,
 * guarded by that list's own monitor. A test calls reset() before it starts the service, then
 * takeWork() to collect what was enqueued and deliver it itself.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Plays the system's job scheduler for work a JobIntentService enqueues: Robolectric's own keeps
 * the job but drops its work, so this one also keeps the work intents for the test to deliver.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class WorkRecordingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * Static, so the list outlives any one shadow instance; it keeps intents in enqueue order
     * until takeWork() drains it.
     */
    static final List<Intent> WORK = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        // Locks the same monitor as takeWork(), so an add cannot fall between that method's copy
        // and its clear.
        synchronized (WORK) {
            WORK.add(work.getIntent());
        }
        // Passing the call on keeps the job in the parent shadow's records, and the caller gets
        // the parent's result code.
        return super.enqueue(job, work);
    }

    /**
     * Forgets the work recorded so far and the schedulers JobIntentService keeps from earlier
     * tests, so new work reaches this one.
     */
    static void reset() throws Exception {
        // The field is static, hence get(null) below; if the field does not exist,
        // getDeclaredField throws and reset() fails.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Called only for its side effect of emptying the list; the returned copy is dropped.
        takeWork();
    }

    /** The work enqueued so far, in order, and forgets it. */
    static List<Intent> takeWork() {
        synchronized (WORK) {
            // Copies before clearing, so the list handed back is not emptied by the clear on the
            // next line.
            List<Intent> out = new ArrayList<>(WORK);
            WORK.clear();
            return out;
        }
    }
}
