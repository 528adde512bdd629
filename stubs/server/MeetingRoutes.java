// Stand-in of the app's REST server: the cloud-meeting sign-in signature, the meetings the app reports after creating
// or booking one, the camera cloud's access token, and the project's cameras; seeded from seed-meetings.json beside
// this file.
//
// - create_signature: for the caller, a nonce, an expiry (UTC seconds) and the hex HMAC-SHA256 of
//   "appId:nonce:expireTime:userId" keyed with the meeting app's key, as the app's AppIdAuthUtil computes it.
// - operate_create_meeting: stored in State.meetings.
// - getToken: the camera cloud's token for a known appKey/appSecret, answered with code 200 as that cloud does.
// - cameras are State.devices of type 1, answered with the dust sensors (type 2) by HomeRoutes'
//   queryDustDeviceByProjectIDV2; their deviceSn is the camera cloud's device serial.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MeetingRoutes {

    /** How long a meeting sign-in signature holds, in seconds. */
    private static final long SIGNATURE_SECONDS = 2 * 60 * 60;
    /** How long a camera token holds, in milliseconds (the camera cloud gives 7 days). */
    private static final long TOKEN_MILLIS = 7L * 24 * 60 * 60 * 1000;
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An app of the cloud-meeting service and the key it signs with. */
    static class MeetingApp {
        String appId;
        String appKey;
    }

    /** An app of the camera cloud. */
    static class CameraApp {
        String appKey;
        String appSecret;
    }

    static class Seed {
        List<MeetingApp> meetingApps = new ArrayList<>();
        List<CameraApp> cameraApps = new ArrayList<>();
        List<State.Device> cameras = new ArrayList<>();
    }

    private final State state;
    private final Seed seed;
    private int lastMeetingId;

    private MeetingRoutes(State state, Seed seed) {
        this.state = state;
        this.seed = seed;
    }

    static void register(Server s) {
        MeetingRoutes r = new MeetingRoutes(s.state, load());
        s.state.devices.addAll(r.seed.cameras);
        s.route("userapi/create_signature", true, r::signature);
        s.route("meetingapi/operate_create_meeting", true, r::meeting);
        s.route("projectapi/getToken", true, r::cameraToken);
    }

    /** Reads seed-meetings.json from the class path (/server/seed-meetings.json), or from stubs/server/. */
    private static Seed load() {
        InputStream in = MeetingRoutes.class.getResourceAsStream("/server/seed-meetings.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-meetings.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("meetings seed not readable", e);
        }
    }

    private Object signature(Http.Request q) throws Http.Fail {
        String appId = q.need("appId");
        MeetingApp app = null;
        for (MeetingApp a : seed.meetingApps) {
            app = a.appId.equals(appId) ? a : app;
        }
        if (app == null) {
            throw new Http.Fail("会议应用不存在");
        }
        String userId = q.need("userId");
        if (!userId.equals(q.user.id)) {
            throw new Http.Fail("只能为本人签名");
        }
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            nonce.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        long expireTime = System.currentTimeMillis() / 1000 + SIGNATURE_SECONDS;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nonce", nonce.toString());
        data.put("expireTime", expireTime);
        data.put("signature", hmacSha256(appId + ":" + nonce + ":" + expireTime + ":" + userId, app.appKey));
        return data;
    }

    static String hmacSha256(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object meeting(Http.Request q) throws Http.Fail {
        State.Meeting m = new State.Meeting();
        m.id = "M" + (++lastMeetingId);
        m.userId = q.user.id;
        m.name = q.param("name") == null ? "" : q.param("name");
        m.meetNo = q.param("meetNo");
        m.meetNum = q.need("meetNum");
        m.password = q.param("password") == null ? "" : q.param("password");
        m.meetTime = q.need("meetTime");
        m.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        state.meetings.add(m);
        return null;
    }

    private Object cameraToken(Http.Request q) throws Http.Fail {
        String key = q.need("appKey");
        String secret = q.need("appSecret");
        for (CameraApp app : seed.cameraApps) {
            if (app.appKey.equals(key) && app.appSecret.equals(secret)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accessToken", "at." + UUID.randomUUID().toString().replace("-", ""));
                data.put("expireTime", System.currentTimeMillis() + TOKEN_MILLIS);
                return new Http.Coded(200, data);
            }
        }
        throw new Http.Fail(10017, "appKey或appSecret错误");
    }
}
