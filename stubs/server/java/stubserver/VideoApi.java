package stubserver;

/** The stub server's endpoints for the video feed hosts of com.qihoo360.videosdk. */
class VideoApi {
    static void register(StubServer server) {
    }
}
