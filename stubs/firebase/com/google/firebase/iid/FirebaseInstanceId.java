/*
 * Stand-in for Firebase's instance id client (firebase-iid), whose registration servers can't be
 * reached here: the members the app calls. It gives the running app an id and issues its push
 * token for a sender and scope locally. Compiled with the app in
 * place of the library's class (see pom.xml); named in the README.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private final String id = UUID.randomUUID().toString();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public String getId() {
    return id;
  }

  /** The push token of this installation for the sender and scope. */
  public String getToken(String senderId, String scope) {
    String key = getId() + ":" + senderId + ":" + scope;
    return getId() + ":" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
  }

  public Task<InstanceIdResult> getInstanceId() {
    String id = getId();
    String token = getToken("", "FCM");
    // Returns a task that has already completed, unlike Firebase, where the task completes later
    // once registration with its servers is done.
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return id;
      }

      @Override
      public String getToken() {
        return token;
      }
    });
  }
}
