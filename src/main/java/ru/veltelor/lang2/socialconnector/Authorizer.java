/*
 * Contract shared by sign-in methods: name() reports one of the string constants and auth() starts
 * sign-in. The host forwards activity results through onActivityResult and calls unregister when
 * it is done.
 */
package ru.veltelor.lang2.socialconnector;

import android.content.Intent;

public interface Authorizer {
    String PHONE = "phone";
    String VKONTAKTE = "vk";
    String FACEBOOK = "fb";
    String EMAIL = "fb_email";
    String NOT_AVAILABLE = "not_available";
    String NEW_PHONE = "new_phone";
    String FIREBASE = "firebase";
    String name();

    void auth();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void unregister();

}
