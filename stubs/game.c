/*
 * Stand-in for libgame.so, the native Cocos2d-x game, which is not rebuilt here. It implements the
 * callbacks the Java side tells the game through, each printing one line through Java's System.out.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *what, jint value)
{
	char line[128];
	snprintf(line, sizeof line, "libgame: %s(%d)", what, (int) value);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_payment_NativePayment_onSuccess(JNIEnv *env, jclass cls, jint id)
{
	say(env, "NativePayment.onSuccess", id);
}

JNIEXPORT void JNICALL Java_payment_NativePayment_onFailed(JNIEnv *env, jclass cls, jint id)
{
	say(env, "NativePayment.onFailed", id);
}

JNIEXPORT void JNICALL Java_adsdk_AdCallback_offerActiveSuccess(JNIEnv *env, jclass cls, jint score)
{
	say(env, "AdCallback.offerActiveSuccess", score);
}
