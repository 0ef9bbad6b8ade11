/* Stand-in for the cocos2d-x game's native library cocos2dcpp: no engine or game runs here.
   It logs what Java tells the game through android.util.Log, tag cocos2dcpp. */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *what, jstring productId) {
	char text[256];
	const char *id = productId ? (*env)->GetStringUTFChars(env, productId, NULL) : NULL;
	snprintf(text, sizeof text, id ? "%s %s" : "%s", what, id);
	if (id) (*env)->ReleaseStringUTFChars(env, productId, id);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_melterex_enemy_GameHandler_nativeBuySuccess(JNIEnv *env, jclass type, jstring productId) {
	tell(env, "nativeBuySuccess", productId);
}

JNIEXPORT void JNICALL Java_com_melterex_enemy_GameHandler_nativeBuyFail(JNIEnv *env, jclass type, jstring productId) {
	tell(env, "nativeBuyFail", productId);
}

JNIEXPORT void JNICALL Java_com_melterex_enemy_GameHandler_nativeCancelGame(JNIEnv *env, jclass type) {
	tell(env, "nativeCancelGame", NULL);
}
