package app.wrapper;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import push.PushAnalytics;
import push.SharedQueue;
import push.TopicOperation;
import push.TopicStore;
import push.TopicSubscriber;

import tasks.BasicTask;

public final class DelegatingFactory implements Transform, androidx.activity.result.b_2, tasks.SuccessStep, tasks.CompletionListener, EventListener.Factory {
    public final Object target;

    public DelegatingFactory(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object input) {
        functions.UnaryFunction target = (functions.UnaryFunction) this.target;
        androidx.activity.result.a_2 arg = (androidx.activity.result.a_2) input;
        int classInit = screens.ResultScreen.CLASS_INIT;
        target.invoke(arg);
    }

    @Override
    public final void onComplete(tasks.PendingTask task) {
        // The task's result is not inspected; the intent is logged on any completion.
        PushAnalytics.logOpened((Intent) target);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.b((EventListener) target, call);
    }

    /**
     * Queues the topic operation, registers a waiter for it, then starts a sync. The returned task
     * belongs to that waiter.
     */
    @Override
    public final tasks.PendingTask then(Object input) {
        String target = (String) this.target;
        TopicSubscriber target2 = (TopicSubscriber) input;
        com.google.firebase.messaging.a_2 field = FirebaseMessaging.m;
        TopicOperation operation = new TopicOperation("S", target);
        TopicStore firebaseInstanceId = target2.store;
        synchronized (firebaseInstanceId) {
            SharedQueue that = firebaseInstanceId.queue;
            String serialized = operation.serialized;
            // An empty serialized operation, or one containing the queue separator, is never
            // queued.
            if (!(TextUtils.isEmpty(serialized) || serialized.contains(that.separator))) {
                synchronized (that.items) {
                    // The executor is scheduled only when add reports that the entry was added.
                    if (that.items.add(serialized)) {
                        that.executor.execute(new androidx.activity.k_2(4, that));
                    }
                }
            }
        }
        tasks.TaskCompletion completion = new tasks.TaskCompletion();
        // Waiters are keyed by the serialized operation. Repeated requests for the same operation
        // share one deque, in arrival order.
        synchronized (target2.pendingOperations) {
            String str = operation.serialized;
            ArrayDeque requests;
            if (target2.pendingOperations.containsKey(str)) {
                requests = (ArrayDeque) target2.pendingOperations.get(str);
            } else {
                requests = new ArrayDeque<>();
                target2.pendingOperations.put(str, requests);
            }
            requests.add(completion);
        }
        BasicTask task = completion.task;
        // Called after the waiter is registered, so the completion is already in pendingOperations
        // when the sync starts.
        target2.syncTopics();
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
        // Linear below e, power at or above it. Example with a=2, b=1, c=0, d=0.5, e=1: input 2
        // gives 4 and input 0.5 gives 0.25.
        if (input >= e) {
            return Math.pow((b * input) + c, a);
        }
        return input * d;
    }
}
