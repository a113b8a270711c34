/*
 * Adapter that casts its single target object to whatever each implemented interface needs: an
 * activity-result handler, a completion logger, an OkHttp listener factory, a topic-subscribe step
 * and a piecewise transfer curve. Each method reads target as a different type, so a method whose
 * type does not match the stored object throws ClassCastException.
 */
package app.wrapper;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayDeque;

import okhttp3.Call;
import okhttp3.EventListener;

import push.PushAnalytics;
import push.SharedQueue;
import push.TopicOperation;
import push.TopicStore;
import push.TopicSubscriber;

import tasks.BasicTask;

public final class DelegatingFactory implements Transform, ActivityResultCallback<ActivityResult>, tasks.SuccessStep, tasks.CompletionListener, EventListener.Factory {
    public final Object target;

    public DelegatingFactory(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        functions.UnaryFunction target = (functions.UnaryFunction) this.target;
        target.invoke(result);
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        PushAnalytics.logOpened((Intent) target);
    }

    @Override
    public final EventListener create(Call call) {
        // The same listener object is returned for every call.
        return (EventListener) target;
    }

    @Override
    public final tasks.PendingTask then(Object input) {
        String topic = (String) this.target;
        TopicSubscriber subscriber = (TopicSubscriber) input;
        // The serialized form of this operation is used both as the queue entry and as the key for
        // pending completions.
        TopicOperation operation = new TopicOperation("S", topic);
        TopicStore store = subscriber.store;
        synchronized (store) {
            SharedQueue queue = store.queue;
            String serialized = operation.serialized;
            // Entries that are empty or contain the queue's separator are not queued, but the
            // completion below is still registered for them.
            if (!(TextUtils.isEmpty(serialized) || serialized.contains(queue.separator))) {
                synchronized (queue.items) {
                    // A save is handed to the executor only when add reports the entry as newly
                    // added.
                    if (queue.items.add(serialized)) {
                        queue.executor.execute(queue::save);
                    }
                }
            }
        }
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        synchronized (subscriber.pendingOperations) {
            String key = operation.serialized;
            ArrayDeque<tasks.TaskCompletion> requests;
            // Each serialized operation keeps its own queue of completions, created on first use,
            // so repeated requests for the same topic each get their own task.
            if (subscriber.pendingOperations.containsKey(key)) {
                requests = subscriber.pendingOperations.get(key);
            } else {
                requests = new ArrayDeque<>();
                subscriber.pendingOperations.put(key, requests);
            }
            requests.add(completion);
        }
        BasicTask task = completion.task;
        // The completion is already registered in pendingOperations when syncing starts.
        subscriber.syncTopics();
        return task;
    }

    @Override
    public final double value(double input) {
        TransferParams target = (TransferParams) this.target;
        double a = target.a;
        double b = target.b;
        double c = target.c;
        double d = target.d;
        double e = target.e;
        // Power segment at or above e, linear below it; for example, with a=2, b=1, c=0, d=0.5 and
        // e=0.1, 0.5 maps to 0.25 and 0.05 maps to 0.025.
        if (input >= e) {
            return Math.pow((b * input) + c, a);
        }
        return input * d;
    }
}
