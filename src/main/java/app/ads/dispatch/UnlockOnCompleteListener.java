/*
 * Completion callback that, when the task's f() is true, unlocks the achievement named by key for
 * the account signed in on AdUtils' activity, and otherwise calls the task's c().
 */
package app.ads.dispatch;

import games.Achievements;

import android.app.Activity;

import com.facebook.appevents.a.AdUtils;

import signin.SignInStore;

import tasks.CompletionListener;
import tasks.Task;

public final class UnlockOnCompleteListener implements CompletionListener {
  public final String key;

  public UnlockOnCompleteListener(String key) {
    this.key = key;
  }

  @Override
  public void onComplete(Task task) {
    if (task.f()) {
        Activity activity = AdUtils.activity;
        Achievements.getClient(activity, SignInStore.getInstance(activity).getAccount()).unlock(key);
    } else {
      task.c();
    }

  }
}
