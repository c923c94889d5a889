/*
 * Stand-in for the app's native library "eqbencrypt" (AppJni). The original library cannot be had,
 * so this one is built from the two native methods that AppJni declares:
 *  - encryptSign(String) signs its input: the hex of a 64-bit FNV-1a digest over the input in
 *    UTF-8. The shop server's stand-in (stubs/server) recomputes it the same way.
 *  - checkData(Context) is the app's integrity check. Nothing here can verify the app, so it
 *    always reports failure (1), and the app's own handling of a failed check stays in force.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

JNIEXPORT jint JNICALL Java_com_welvatia_base_app_AppJni_checkData(JNIEnv *env, jobject self, jobject context) {
    return 1;
}

JNIEXPORT jstring JNICALL Java_com_welvatia_base_app_AppJni_encryptSign(JNIEnv *env, jobject self, jstring input) {
    uint64_t hash = 1469598103934665603ULL;
    if (input != NULL) {
        const char *text = (*env)->GetStringUTFChars(env, input, NULL);
        for (const unsigned char *p = (const unsigned char *) text; *p; p++) {
            hash ^= *p;
            hash *= 1099511628211ULL;
        }
        (*env)->ReleaseStringUTFChars(env, input, text);
    }
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}
