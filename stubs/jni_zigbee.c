/*
 * Stand-in for the device's native Zigbee stack (libjni_zigbee.so over libbzz.so and the radio).
 * It is not the stack: it keeps the stack's state in memory and answers each native of the Java
 * API, sending confirmations and indications back synchronously, on the calling thread, through
 * ZigbeeManagerImpl.dispatchEvent, as shared/PROJECT.md lays out. Peers that join the network are
 * listed in the Java system property zigbee.peers ("IEEE:CAP" in hex, comma-separated).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_EP 240
#define MAX_CL 32
#define MAX_PEERS 16
#define MAX_DATA 1024

#define ST_SUCCESS 0x00
#define ST_REFUSED 0xC2      /* invalid request */
#define ST_NO_NETWORKS 0xCA
#define ST_DEVICE_NOT_FOUND 0x81
#define ST_NO_ACK 0xE9

#define EV_CONF 1
#define EV_ZCL 2
#define EV_NWK 3

#define RAW_DATA_CLUSTER 51110

/* A native served by the same code as another */
#define SAME_AS(name) __attribute__((alias(#name)))

enum { REC_NONE, REC_NWK, REC_JOINED, REC_REMOVED, REC_FRAME };

typedef struct {
    int kind;
    int v[6];                 /* network records: as the getters hand them out */
    int len;                  /* frame records: */
    unsigned char data[MAX_DATA];
    int src_mode, src_add[4], src_ep;
    int dst_mode, dst_add[4], dst_ep;
    int cluster;
    int header[5];            /* manufacturer code, frame type, direction, sequence, command id */
    jboolean flags[2];        /* manufacturer specific, disable default response */
} record_t;

typedef struct {
    int exists, registered, ncl;
    int cl[MAX_CL][2];        /* cluster id, direction */
} endpoint_t;

typedef struct {
    int ieee[4], cap, short_addr, joined;
} peer_t;

static int initialized, conf_count, sdesc_count, nwk_count;
static int txoption, radius;
static unsigned long long config[10];
static int on_network, channel, panid, own_addr, parent_addr;
static endpoint_t eps[MAX_EP + 1];
static peer_t peers[MAX_PEERS];
static int npeers;
static record_t records[256];
static int counter;

static int next_handle(void) { return counter++ & 0xFF; }

static void config_defaults(void) {
    memset(config, 0, sizeof config);
    config[3] = 0x07FFF800;   /* CHANNEL_MASK_ID */
    config[4] = 1;            /* RX_ON_WHEN_IDLE_ID */
}

static void dispatch(JNIEnv *env, int type, int cnf, int handle, int ep, int v2, int v3, int v4, int v5) {
    int count = type == EV_CONF ? conf_count : type == EV_ZCL ? sdesc_count : nwk_count;
    if (count <= 0 || (*env)->ExceptionCheck(env))
        return;
    jclass cls = (*env)->FindClass(env, "com/weltevan/zigbee/impl/ZigbeeManagerImpl");
    if (cls == NULL)
        return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "dispatchEvent", "(IIIII)V");
    unsigned int code = (unsigned) type | (unsigned) cnf << 8 | (unsigned) (handle & 0xFF) << 16
        | (unsigned) (ep & 0xFF) << 24;
    if (m != NULL)
        (*env)->CallStaticVoidMethod(env, cls, m, (jint) code, v2, v3, v4, v5);
    (*env)->DeleteLocalRef(env, cls);
}

static void confirm(JNIEnv *env, int cnf, int ep, int status, int v3) {
    dispatch(env, EV_CONF, cnf, next_handle(), ep, status, v3, 0, 0);
}

static record_t *new_record(int kind, int *handle) {
    *handle = next_handle();
    record_t *r = &records[*handle];
    memset(r, 0, sizeof *r);
    r->kind = kind;
    return r;
}

static record_t *get_record(jint handle, int kind) {
    if (handle < 0 || handle > 255 || records[handle].kind != kind)
        return NULL;
    return &records[handle];
}

static void nwk_event(JNIEnv *env, int code) {
    int h;
    record_t *r = new_record(REC_NWK, &h);
    r->v[0] = parent_addr;
    r->v[1] = panid;
    r->v[2] = channel;
    r->v[3] = own_addr;
    dispatch(env, EV_NWK, 0, h, 0, code, 0, 0, 0);
}

static void child_event(JNIEnv *env, peer_t *p, int joined) {
    int h;
    record_t *r = new_record(joined ? REC_JOINED : REC_REMOVED, &h);
    r->v[0] = p->short_addr;
    memcpy(&r->v[1], p->ieee, sizeof p->ieee);
    r->v[5] = p->cap;
    p->joined = joined;
    dispatch(env, EV_NWK, 0, h, 0, joined ? 0x92 : 0x93, 0, 0, 0);
}

static peer_t *find_child(const int ieee[4]) {
    for (int i = 0; i < npeers; i++)
        if (peers[i].joined && memcmp(peers[i].ieee, ieee, sizeof peers[i].ieee) == 0)
            return &peers[i];
    return NULL;
}

static int start_network(JNIEnv *env) {
    unsigned int mask = (unsigned int) config[3] & 0x07FFF800;
    int status = !initialized ? ST_REFUSED : mask == 0 ? ST_NO_NETWORKS : ST_SUCCESS;
    confirm(env, 3, 0, status, 0);
    if (status != ST_SUCCESS)
        return status;
    int coordinator = config[2] == 0;
    for (channel = 11; !(mask & (1u << channel)); channel++)
        ;
    panid = config[9] != 0 ? (int) config[9] : (int) (config[5] & 0xFFFF);
    own_addr = coordinator ? 0x0000 : (int) config[7];
    parent_addr = coordinator ? 0xFFFF : 0x0000;
    on_network = 1;
    nwk_event(env, 0x8f);
    if (config[2] <= 1)       /* a coordinator or a router takes its children */
        for (int i = 0; i < npeers; i++) {
            peers[i].short_addr = (own_addr + 1 + i) & 0xFFFF;
            child_event(env, &peers[i], 1);
        }
    return ST_SUCCESS;
}

static int hex_digit(int c) {
    return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10
        : c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
}

/* "IEEE:CAP,IEEE:CAP": sixteen hex digits of IEEE address, then the capability in hex. */
static void read_peers(JNIEnv *env) {
    npeers = 0;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "zigbee.peers");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    if (value == NULL)
        return;
    const char *s = (*env)->GetStringUTFChars(env, value, NULL);
    const char *p = s;
    while (*p && npeers < MAX_PEERS) {
        peer_t *peer = &peers[npeers];
        memset(peer, 0, sizeof *peer);
        int d, n = 0;
        for (; (d = hex_digit(*p)) >= 0; p++, n++)
            if (n < 16)
                peer->ieee[n / 4] = peer->ieee[n / 4] << 4 | d;
        if (*p == ':')
            for (p++; (d = hex_digit(*p)) >= 0; p++)
                peer->cap = peer->cap << 4 | d;
        if (n > 0)
            npeers++;
        while (*p && *p != ',')
            p++;
        if (*p == ',')
            p++;
    }
    (*env)->ReleaseStringUTFChars(env, value, s);
}

static endpoint_t *endpoint(int ep) {
    return ep >= 1 && ep <= MAX_EP && eps[ep].exists ? &eps[ep] : NULL;
}

static int find_cluster(endpoint_t *e, int cluster, int direction) {
    for (int i = 0; i < e->ncl; i++)
        if (e->cl[i][0] == cluster && e->cl[i][1] == direction)
            return i;
    return -1;
}

/* ZigbeeManager */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_ZigbeeManager_setConfig0(JNIEnv *env, jobject self, jint param, jshortArray value) {
    if (param < 2 || param > 9)
        return 5;
    jsize n = (*env)->GetArrayLength(env, value);
    jshort *bytes = (*env)->GetShortArrayElements(env, value, NULL);
    unsigned long long v = 0;
    for (jsize i = 0; i < n; i++)
        v = v << 8 | (bytes[i] & 0xFF);
    (*env)->ReleaseShortArrayElements(env, value, bytes, JNI_ABORT);
    config[param] = v;
    return 0;
}

/* ZigbeeManagerImpl */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_init0(JNIEnv *env, jobject self) {
    config_defaults();
    on_network = 0;
    read_peers(env);
    initialized = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_close0(JNIEnv *env, jobject self) {
    initialized = 0;
    on_network = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_reset0(JNIEnv *env, jobject self) {
    config_defaults();
    on_network = 0;
    for (int i = 0; i < npeers; i++)
        peers[i].joined = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_amplify0(JNIEnv *env, jobject self, jint level) {
    return 0;
}

static void count(int *c, jint mode) {
    *c = mode == 0 ? 0 : *c + mode;
}

JNIEXPORT void JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_confListenerMngr0(JNIEnv *env, jobject self, jint mode) {
    count(&conf_count, mode);
}

JNIEXPORT void JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_nwkNotifListenerMngr0(JNIEnv *env, jobject self, jint mode) {
    count(&nwk_count, mode);
}

JNIEXPORT void JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_sDescListenerMngr0(JNIEnv *env, jobject self, jint mode) {
    count(&sdesc_count, mode);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_removeEndpoint0(JNIEnv *env, jobject self, jint ep) {
    endpoint_t *e = endpoint(ep);
    if (e == NULL)
        return ST_REFUSED;
    memset(e, 0, sizeof *e);
    return 0;
}

static jint read_values(JNIEnv *env, jint handle, int kind, jintArray data, int n) {
    record_t *r = get_record(handle, kind);
    if (r == NULL)
        return -1;
    (*env)->SetIntArrayRegion(env, data, 0, n, r->v);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_getNwkUpdateInd0(JNIEnv *env, jobject self, jint handle, jintArray data) {
    return read_values(env, handle, REC_NWK, data, 4);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_getJoinedInd0(JNIEnv *env, jobject self, jint handle, jintArray data) {
    return read_values(env, handle, REC_JOINED, data, 6);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_getRemovedInd0(JNIEnv *env, jobject self, jint handle, jintArray data) {
    return read_values(env, handle, REC_REMOVED, data, 5);
}

/* SimpleDesc */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_createEndpoint0(JNIEnv *env, jclass cls, jint ep, jint prof, jint device, jint version) {
    if (ep < 1 || ep > MAX_EP || eps[ep].exists)
        return ST_REFUSED;
    eps[ep].exists = 1;
    return 0;
}

static jint set_registered(JNIEnv *env, jint ep, int registered) {
    endpoint_t *e = endpoint(ep);
    if (e == NULL)
        return ST_REFUSED;
    e->registered = registered;
    confirm(env, registered ? 1 : 2, ep, ST_SUCCESS, 0);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_registerEndpoint0(JNIEnv *env, jobject self, jint ep) {
    return set_registered(env, ep, 1);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_unregisterEndpoint0(JNIEnv *env, jobject self, jint ep) {
    return set_registered(env, ep, 0);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_addCluster0(JNIEnv *env, jobject self, jint ep, jint cluster, jint direction) {
    endpoint_t *e = endpoint(ep);
    if (e == NULL || e->ncl == MAX_CL || find_cluster(e, cluster, direction) >= 0)
        return ST_REFUSED;
    e->cl[e->ncl][0] = cluster;
    e->cl[e->ncl][1] = direction;
    e->ncl++;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_addClusterPassThrough0(JNIEnv *env, jobject self, jint ep, jint cluster, jint direction)
    SAME_AS(Java_com_weltevan_zigbee_SimpleDesc_addCluster0);

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_SimpleDesc_removeCluster0(JNIEnv *env, jobject self, jint ep, jint cluster, jint direction) {
    endpoint_t *e = endpoint(ep);
    int i = e == NULL ? -1 : find_cluster(e, cluster, direction);
    if (i < 0)
        return ST_REFUSED;
    memmove(e->cl[i], e->cl[i + 1], sizeof e->cl[0] * (e->ncl - i - 1));
    e->ncl--;
    return 0;
}

/* Cluster: tx option and radius are kept stack-wide */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Cluster_getTxoption0(JNIEnv *env, jobject self) {
    return txoption;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Cluster_getRadius0(JNIEnv *env, jobject self) {
    return radius;
}

JNIEXPORT void JNICALL Java_com_weltevan_zigbee_Cluster_setTxoption0(JNIEnv *env, jobject self, jint opt) {
    txoption = opt;
}

JNIEXPORT void JNICALL Java_com_weltevan_zigbee_Cluster_setRadius0(JNIEnv *env, jobject self, jint r) {
    radius = r;
}

/* Zdo */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Zdo_startNetwork0(JNIEnv *env, jclass cls) {
    return start_network(env);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Zdo_leave0(JNIEnv *env, jclass cls, jobject req) {
    jclass c = (*env)->GetObjectClass(env, req);
    jintArray addr = (jintArray) (*env)->GetObjectField(env, req, (*env)->GetFieldID(env, c, "extDeviceAddr", "[I"));
    jboolean remove_children = (*env)->GetBooleanField(env, req, (*env)->GetFieldID(env, c, "removeChildren", "Z"));
    jboolean rejoin = (*env)->GetBooleanField(env, req, (*env)->GetFieldID(env, c, "rejoin", "Z"));
    int ieee[4] = {0, 0, 0, 0};
    (*env)->GetIntArrayRegion(env, addr, 0, 4, ieee);
    if (ieee[0] == 0 && ieee[1] == 0 && ieee[2] == 0 && ieee[3] == 0) {
        if (remove_children)
            for (int i = 0; i < npeers; i++)
                if (peers[i].joined)
                    child_event(env, &peers[i], 0);
        nwk_event(env, 0x91);
        on_network = 0;
        confirm(env, 4, 0, ST_SUCCESS, 0);
        if (rejoin)
            start_network(env);
        return 0;
    }
    peer_t *child = find_child(ieee);
    if (child == NULL) {
        confirm(env, 4, 0, ST_DEVICE_NOT_FOUND, 0);
        return 0;
    }
    child_event(env, child, 0);
    confirm(env, 4, 0, ST_SUCCESS, 0);
    if (rejoin)
        child_event(env, child, 1);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Zdo_nwkAddr0(JNIEnv *env, jclass cls, jintArray ext) {
    int ieee[4] = {0, 0, 0, 0};
    (*env)->GetIntArrayRegion(env, ext, 0, 4, ieee);
    peer_t *child = find_child(ieee);
    confirm(env, 6, 0, child ? ST_SUCCESS : ST_DEVICE_NOT_FOUND, child ? child->short_addr : 0xFFFF);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_Zdo_resetNetwork0(JNIEnv *env, jclass cls) {
    Java_com_weltevan_zigbee_impl_ZigbeeManagerImpl_reset0(env, NULL);
    confirm(env, 5, 0, ST_SUCCESS, 0);
    return 0;
}

/* Sending: local delivery, a child, or nowhere */

static int is_child_addr(int mode, const int *add) {
    for (int i = 0; i < npeers; i++)
        if (peers[i].joined && (mode == 2 ? peers[i].short_addr == add[0]
                                : mode == 3 && memcmp(peers[i].ieee, add, sizeof peers[i].ieee) == 0))
            return 1;
    return 0;
}

/* frame holds the header fields; the rest comes from the request. */
static jint send(JNIEnv *env, record_t *frame, jint dst_mode, jintArray dst_add, int dst_ep, int src_ep,
                 int cluster, jbyteArray data) {
    endpoint_t *src = endpoint(src_ep);
    if (!on_network || src == NULL || !src->registered)
        return ST_REFUSED;
    int n = (*env)->GetArrayLength(env, dst_add);
    (*env)->GetIntArrayRegion(env, dst_add, 0, n < 4 ? n : 4, frame->dst_add);
    frame->dst_mode = dst_mode;
    frame->src_mode = 2;
    frame->src_add[0] = own_addr;
    frame->src_ep = src_ep;
    frame->cluster = cluster;
    int len = (*env)->GetArrayLength(env, data);
    frame->len = len < MAX_DATA ? len : MAX_DATA;
    (*env)->GetByteArrayRegion(env, data, 0, frame->len, (jbyte *) frame->data);
    int a = frame->dst_add[0];
    int local = dst_mode == 1 || (dst_mode == 2 && (a == own_addr || a >= 0xFFFC));
    int status = local || is_child_addr(dst_mode, frame->dst_add) ? ST_SUCCESS : ST_NO_ACK;
    for (int ep = 1; local && ep <= MAX_EP; ep++) {
        endpoint_t *e = endpoint(ep);
        if ((dst_ep != 0xFF && ep != dst_ep) || e == NULL || !e->registered || find_cluster(e, cluster, 0) < 0)
            continue;
        int h;
        record_t *r = new_record(REC_FRAME, &h);
        memcpy(r, frame, sizeof *r);
        r->kind = REC_FRAME;
        r->dst_ep = ep;
        dispatch(env, EV_ZCL, 1, h, ep, cluster, frame->header[4], 0, frame->len);
    }
    confirm(env, 7, 0, status, frame->len * 32);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_zcl_weltevan_RawDataClient_rawData0(JNIEnv *env, jobject self,
        jint dst_mode, jintArray dst_add, jint dst_ep, jbyteArray data, jint src_ep, jboolean disable_def_resp) {
    record_t frame = {0};
    frame.flags[1] = disable_def_resp;
    return send(env, &frame, dst_mode, dst_add, dst_ep, src_ep, RAW_DATA_CLUSTER, data);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_zcl_weltevan_PassThroughClient_command0(JNIEnv *env, jobject self,
        jint dst_mode, jintArray dst_add, jint dst_ep, jbyteArray data, jint src_ep, jint frame_type,
        jboolean manufacturer_specific, jint manufacturer_code, jboolean disable_def_resp, jint seq, jint cmd, jint cluster) {
    record_t frame = {0};
    frame.header[0] = manufacturer_code;
    frame.header[1] = frame_type;
    frame.header[2] = 0;      /* direction: client to server */
    frame.header[3] = seq;
    frame.header[4] = cmd;
    frame.flags[0] = manufacturer_specific;
    frame.flags[1] = disable_def_resp;
    return send(env, &frame, dst_mode, dst_add, dst_ep, src_ep, cluster, data);
}

/* The frame behind a ZCL command indication */

static jint frame_mode(jint h, int dst) {
    record_t *r = get_record(h, REC_FRAME);
    return r == NULL ? -1 : dst ? r->dst_mode : r->src_mode;
}

static jint frame_address(JNIEnv *env, jint h, jintArray add, int dst) {
    record_t *r = get_record(h, REC_FRAME);
    if (r == NULL)
        return -1;
    int n = (*env)->GetArrayLength(env, add);
    (*env)->SetIntArrayRegion(env, add, 0, n < 4 ? n : 4, dst ? r->dst_add : r->src_add);
    return dst ? r->dst_ep : r->src_ep;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughSize0(JNIEnv *env, jobject self, jint h) {
    record_t *r = get_record(h, REC_FRAME);
    return r ? r->len : -1;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThrough0(JNIEnv *env, jobject self, jint h, jbyteArray data) {
    record_t *r = get_record(h, REC_FRAME);
    if (r == NULL)
        return -1;
    int n = (*env)->GetArrayLength(env, data);
    (*env)->SetByteArrayRegion(env, data, 0, n < r->len ? n : r->len, (jbyte *) r->data);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughAddMode0(JNIEnv *env, jobject self, jint h) {
    return frame_mode(h, 0);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughAdd0(JNIEnv *env, jobject self, jint h, jintArray add) {
    return frame_address(env, h, add, 0);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughGetCluster0(JNIEnv *env, jobject self, jint h) {
    record_t *r = get_record(h, REC_FRAME);
    return r ? r->cluster : -1;
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughDstAddMode0(JNIEnv *env, jobject self, jint h) {
    return frame_mode(h, 1);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughDstAdd0(JNIEnv *env, jobject self, jint h, jintArray add) {
    return frame_address(env, h, add, 1);
}

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughHeader0(JNIEnv *env, jobject self, jint h,
        jintArray header, jbooleanArray flags) {
    record_t *r = get_record(h, REC_FRAME);
    if (r == NULL)
        return -1;
    (*env)->SetIntArrayRegion(env, header, 0, 5, r->header);
    (*env)->SetBooleanArrayRegion(env, flags, 0, 2, r->flags);
    return 0;
}

/* RawDataIndImpl reads the same frame as PassThroughIndImpl */

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_RawDataIndImpl_weltevanRawDataSize0(JNIEnv *env, jobject self, jint h)
    SAME_AS(Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughSize0);

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_RawDataIndImpl_weltevanRawData0(JNIEnv *env, jobject self, jint h, jbyteArray data)
    SAME_AS(Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThrough0);

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_RawDataIndImpl_weltevanRawDataAddMode0(JNIEnv *env, jobject self, jint h)
    SAME_AS(Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughAddMode0);

JNIEXPORT jint JNICALL Java_com_weltevan_zigbee_impl_zcl_RawDataIndImpl_weltevanRawDataAdd0(JNIEnv *env, jobject self, jint h, jintArray add)
    SAME_AS(Java_com_weltevan_zigbee_impl_zcl_PassThroughIndImpl_passThroughAdd0);
