/*
 * Plain stand-in for the mod menu's native renderer (libgma), the library behind MxOverlay's
 * native methods; the real one draws the menu with OpenGL ES 3 and is not rebuilt. This one
 * draws nothing. It has one menu panel of PANEL_W x PANEL_H dp at the top-left of the draw view:
 * its bounds answer nHitBounds, nTouchHit and nBlurBounds. What it is told is kept through
 * MxOverlay's own preference helpers, where a run can read it:
 *   "mx_touch"        the last touch, "phase x y" in draw-view pixels
 *   "mx_blur"         whether cross-window blur is available
 *   "mx_dialog_<id>"  a dialog's answer, "index:text"
 */
#include <jni.h>
#include <stdio.h>

#define PANEL_W 300.0f
#define PANEL_H 200.0f
#define CORNER 12.0f
#define BLUR 20.0f

static float density = 1.0f;
static jboolean blur_available = JNI_FALSE;


static void set_string(JNIEnv *env, jclass cls, const char *key, const char *value) {
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "pSetString", "(Ljava/lang/String;Ljava/lang/String;)V");
    jstring k = (*env)->NewStringUTF(env, key);
    jstring v = (*env)->NewStringUTF(env, value);
    (*env)->CallStaticVoidMethod(env, cls, m, k, v);
}

static void panel(float *r) {
    r[0] = 0.0f;
    r[1] = 0.0f;
    r[2] = PANEL_W * density;
    r[3] = PANEL_H * density;
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nInit(JNIEnv *env, jclass cls, jobject ctx,
        jfloat d, jfloat fontScale, jstring moduleDirectory) {
    density = d > 0 ? d : 1.0f;
}

JNIEXPORT jboolean JNICALL Java_com_android_support_MxOverlay_nSurfaceCreated(JNIEnv *env, jclass cls) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nSurfaceChanged(JNIEnv *env, jclass cls, jint w, jint h) {
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nDrawFrame(JNIEnv *env, jclass cls) {
}

JNIEXPORT jboolean JNICALL Java_com_android_support_MxOverlay_nHitBounds(JNIEnv *env, jclass cls, jfloatArray region) {
    float r[4];
    panel(r);
    (*env)->SetFloatArrayRegion(env, region, 0, 4, r);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_android_support_MxOverlay_nBlurBounds(JNIEnv *env, jclass cls, jfloatArray out) {
    float r[6];
    panel(r);
    r[4] = CORNER * density;
    r[5] = BLUR * density;
    (*env)->SetFloatArrayRegion(env, out, 0, 6, r);
    return blur_available;
}

JNIEXPORT jboolean JNICALL Java_com_android_support_MxOverlay_nTouchHit(JNIEnv *env, jclass cls, jfloat x, jfloat y) {
    float r[4];
    panel(r);
    return x >= r[0] && x < r[2] && y >= r[1] && y < r[3];
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nTouch(JNIEnv *env, jclass cls, jint phase, jfloat x, jfloat y) {
    char value[64];
    snprintf(value, sizeof value, "%d %.1f %.1f", phase, x, y);
    set_string(env, cls, "mx_touch", value);
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nSetBlurAvailable(JNIEnv *env, jclass cls, jboolean available) {
    blur_available = available;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "pSetBool", "(Ljava/lang/String;Z)V");
    (*env)->CallStaticVoidMethod(env, cls, m, (*env)->NewStringUTF(env, "mx_blur"), available);
}

JNIEXPORT void JNICALL Java_com_android_support_MxOverlay_nDialogResult(JNIEnv *env, jclass cls, jlong id, jint index, jstring text) {
    char key[40];
    snprintf(key, sizeof key, "mx_dialog_%lld", (long long) id);
    const char *t = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    size_t len = 16 + (t ? (size_t) (*env)->GetStringUTFLength(env, text) : 0);
    char value[len];
    snprintf(value, len, "%d:%s", index, t ? t : "");
    if (t)
        (*env)->ReleaseStringUTFChars(env, text, t);
    set_string(env, cls, key, value);
}
