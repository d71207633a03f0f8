/*
 * Stand-in for the app's missing native library "solrano" (com.solrano.common.jni.SolranoKey).
 * The real library hides keys and server addresses; this one hides nothing: each method returns
 * the JVM system property "solrano.<name>" (set in pom.xml's surefire configuration), or "" when
 * that setting is absent.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring none = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, none);
}

#define KEY(method, name) \
    JNIEXPORT jstring JNICALL Java_com_solrano_common_jni_SolranoKey_##method(JNIEnv *env, jclass cls) { \
        return setting(env, "solrano." name); \
    }

KEY(getQQKey, "qqKey")
KEY(getQQUrl, "qqUrl")
KEY(getAutoKey, "autoKey")
KEY(getAutoUrl, "autoUrl")
KEY(getSecretKey, "secretKey")
KEY(getToken, "token")
KEY(getMD5Key, "md5Key")
KEY(getNewMD5, "newMd5")
