// Stand-in of the app's REST server: its state, kept in memory and seeded from seed.json beside this file.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public String id;
        public String phone;
        public String username;
        public String nickName;
        public String email = "";
        /** SHA-256 hex of the password. */
        public String password;
        public int role;
        public int isAdmin;
        public String headImage = "";
        /** Path of the signature template (answered as spare1). */
        public String signature = "";
    }

    public static class Project {
        public String id;
        public String name;
        public String description;
        public String projectLocation;
        public String company;
        public String supervisor;
        public String construction;
        public String designEnterprise;
        public String checkEnterprise;
        /** Ids of the users who work on the project. */
        public List<String> members = new ArrayList<>();
    }

    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public List<User> users = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    /** token → user id. */
    public Map<String, String> tokens = new HashMap<>();
    /** Served path ("/upload/…", "/file/html/…") → file. */
    public Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Seeded pages: path → HTML. */
    private Map<String, String> pages = new LinkedHashMap<>();
    private int lastId;

    /** Reads seed.json from the class path (/server/seed.json), or from stubs/server/seed.json. */
    public static State load() {
        InputStream in = State.class.getResourceAsStream("/server/seed.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                State state = new Gson().fromJson(reader, State.class);
                for (Map.Entry<String, String> page : state.pages.entrySet()) {
                    state.files.put(page.getKey(), new StoredFile(page.getKey(), "text/html; charset=UTF-8",
                            page.getValue().getBytes(StandardCharsets.UTF_8)));
                }
                for (User u : state.users) {
                    state.lastId = Math.max(state.lastId, Integer.parseInt(u.id));
                }
                return state;
            }
        } catch (IOException e) {
            throw new IllegalStateException("server seed not readable", e);
        }
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The account typed at login: the phone or the user name. */
    public User userByAccount(String account) {
        for (User u : users) {
            if (account.equals(u.phone) || account.equals(u.username)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone, String passwordHash) {
        User u = new User();
        u.id = String.valueOf(++lastId);
        u.phone = phone;
        u.username = phone;
        u.nickName = phone;
        u.password = passwordHash.toLowerCase();
        u.role = 1;
        users.add(u);
        return u;
    }

    public void removeUser(User u) {
        users.remove(u);
        tokens.values().removeIf(id -> id.equals(u.id));
        for (Project p : projects) {
            p.members.remove(u.id);
        }
    }

    public List<Project> projectsOf(User u) {
        List<Project> list = new ArrayList<>();
        for (Project p : projects) {
            if (p.members.contains(u.id)) {
                list.add(p);
            }
        }
        return list;
    }

    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
