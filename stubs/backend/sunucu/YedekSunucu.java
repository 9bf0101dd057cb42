// Stand-in for the directorate's PHP backend at ApiUtils.BASE_URL, which can't be had here. It serves every path of
// RestApi.java on 127.0.0.1 and does what each says, keeping farmers and applications in memory, seeded from
// veri.json beside it. No match, or an unknown id, answers HTTP 404, which the app's isSuccessful() branches read.
// Start it alone: see the README.
package sunucu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each request body is split on & and = into a decoded form map, which isle dispatches by URI path
 * while holding this object's lock, the same lock that yukle, basvurular and ciftci take, so code
 * holding it stalls every answer. ekle copies all form fields into a new record with the next
 * sonId, which yukle sets to the highest seeded id, so ids stay unique across both lists; guncelle
 * and ciftciDegistir overwrite fields of the stored record in place. While kesik is set, the
 * exchange is closed before its body is read.
 */
public class YedekSunucu {
    private static final Locale TR = new Locale("tr");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private JsonObject logo;
    private final List<JsonObject> ciftciler = new ArrayList<>();
    /** Calf applications under "buzagi", dropped-tag ones under "dusen"; ids are unique across both. */
    private final Map<String, List<JsonObject>> basvurular = new HashMap<>();
    private int sonId;
    private volatile boolean kesik;

    public YedekSunucu(int port) throws IOException {
        yukle();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::cevapla);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        YedekSunucu sunucu = new YedekSunucu(Integer.getInteger("port", 8080));
        System.out.println("Yedek sunucu: " + sunucu.adres());
        Thread.currentThread().join();
    }

    public String adres() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Drops every change and starts again from veri.json, with the connection restored. */
    public synchronized void yukle() {
        kesik = false;
        JsonObject veri = gson.fromJson(new InputStreamReader(
                YedekSunucu.class.getResourceAsStream("veri.json"), StandardCharsets.UTF_8), JsonObject.class);
        logo = veri.getAsJsonObject("logo");
        ciftciler.clear();
        veri.getAsJsonArray("ciftciler").forEach(c -> ciftciler.add(c.getAsJsonObject()));
        sonId = 0;
        for (String tur : new String[]{"buzagi", "dusen"}) {
            List<JsonObject> liste = new ArrayList<>();
            for (JsonElement b : veri.getAsJsonArray(tur)) {
                liste.add(b.getAsJsonObject());
                sonId = Math.max(sonId, b.getAsJsonObject().get("id").getAsInt());
            }
            basvurular.put(tur, liste);
        }
    }

    public synchronized List<JsonObject> basvurular(String tur) {
        return new ArrayList<>(basvurular.get(tur));
    }

    public synchronized JsonObject ciftci(String siraNo) {
        for (JsonObject c : ciftciler) {
            if (c.get("SiraNo").getAsString().equals(siraNo)) {
                return c;
            }
        }
        return null;
    }

    /** While set, each request is dropped unanswered, as a lost network does. */
    public void baglantiyiKes(boolean kes) {
        kesik = kes;
    }

    private void cevapla(HttpExchange istek) throws IOException {
        if (kesik) {
            istek.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String govde = new String(istek.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String cift : govde.split("&")) {
            int esit = cift.indexOf('=');
            if (esit > 0) {
                form.put(URLDecoder.decode(cift.substring(0, esit), StandardCharsets.UTF_8),
                        URLDecoder.decode(cift.substring(esit + 1), StandardCharsets.UTF_8));
            }
        }
        Object cevap;
        synchronized (this) {
            cevap = isle(istek.getRequestURI().getPath(), form);
        }
        byte[] yanit = (cevap == null ? "{\"hata\":\"bulunamadi\"}" : gson.toJson(cevap)).getBytes(StandardCharsets.UTF_8);
        istek.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        istek.sendResponseHeaders(cevap == null ? 404 : 200, yanit.length);
        try (OutputStream cikis = istek.getResponseBody()) {
            cikis.write(yanit);
        }
    }

    private Object isle(String yol, Map<String, String> form) {
        switch (yol) {
            case "/bolutarim/ciftcigiris.php":
                for (JsonObject c : ciftciler) {
                    if (esit(c, "isletmesahibitc", form) && esit(c, "isletmeno", form)) {
                        return c;
                    }
                }
                return null;
            case "/bolutarim/isletmenobul.php":
                // Names compare as a MySQL text column does: case and trailing spaces aside.
                for (JsonObject c : ciftciler) {
                    if (esit(c, "isletmesahibitc", form) && esit(c, "yedek1", form) && form.containsKey("isletmesahibi")
                            && c.get("isletmesahibi").getAsString().toLowerCase(TR).equals(form.get("isletmesahibi").trim().toLowerCase(TR))) {
                        return c;
                    }
                }
                return null;
            case "/bolutarim/logogetir.php":
                return logo;
            case "/bolutarim/adresdegistir.php":
                return ciftciDegistir(form, "isletmeadresi");
            case "/bolutarim/telnodegistir.php":
                return ciftciDegistir(form, "yedek1");
            case "/bolutarim/kupekayit.php":
                return ekle("buzagi", form);
            case "/bolutarim/dusenkupekayit.php":
                return ekle("dusen", form);
            case "/bolutarim/basvurugetir.php":
                return listele("buzagi", form);
            case "/bolutarim/dusenkupebasvurugetir.php":
                return listele("dusen", form);
            case "/bolutarim/buzagikayitguncelleme.php":
                return guncelle("buzagi", form);
            case "/bolutarim/dusenkupeguncelleme.php":
                return guncelle("dusen", form);
            case "/android/basvurusil.php":
                for (List<JsonObject> liste : basvurular.values()) {
                    for (Iterator<JsonObject> i = liste.iterator(); i.hasNext(); ) {
                        JsonObject b = i.next();
                        if (esit(b, "id", form)) {
                            i.remove();
                            return b;
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }

    private static boolean esit(JsonObject kayit, String alan, Map<String, String> form) {
        return kayit.has(alan) && kayit.get(alan).getAsString().equals(form.get(alan));
    }

    private JsonObject ciftciDegistir(Map<String, String> form, String alan) {
        JsonObject c = form.containsKey(alan) ? ciftci(form.get("SiraNo")) : null;
        if (c != null) {
            c.addProperty(alan, form.get(alan));
        }
        return c;
    }

    private JsonObject ekle(String tur, Map<String, String> form) {
        JsonObject b = new JsonObject();
        form.forEach(b::addProperty);
        b.addProperty("id", String.valueOf(++sonId));
        basvurular.get(tur).add(b);
        return b;
    }

    private List<JsonObject> listele(String tur, Map<String, String> form) {
        List<JsonObject> sonuc = new ArrayList<>();
        for (JsonObject b : basvurular.get(tur)) {
            if (esit(b, "isletmeno", form)) {
                sonuc.add(b);
            }
        }
        return sonuc;
    }

    private JsonObject guncelle(String tur, Map<String, String> form) {
        for (JsonObject b : basvurular.get(tur)) {
            if (esit(b, "id", form)) {
                form.forEach(b::addProperty);
                return b;
            }
        }
        return null;
    }
}
