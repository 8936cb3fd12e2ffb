/*
 * Stand-in for the app's server, which is not part of this project: it serves the app's calls
 * from a JSON data file on this machine's loopback, at the app_url address. Every call must carry
 * the data's user id as Authorization (401 otherwise); submitScratchCard marks that card
 * scratched in the data, so the reloaded list shows it.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AppServer extends Dispatcher {
    private final JsonObject data;
    private final MockWebServer server = new MockWebServer();

    public AppServer(String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server.setDispatcher(this);
    }

    public void start(HttpUrl address) throws IOException {
        server.start(InetAddress.getByName(address.host()), address.port());
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public String userId() {
        return data.get("user_id").getAsString();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        if (!userId().equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        HttpUrl url = request.getRequestUrl();
        String seriesId = url.queryParameter("series_id");
        switch (url.encodedPath()) {
            case "/allscratch":
                return json(data.get("allscratch"));
            case "/scratchdetails":
                return json(data.getAsJsonObject("scratchdetails").get(url.queryParameter("scratch_id")));
            case "/getInvestorSeries":
                return json(data.get("series"));
            case "/investors_PriceCard":
                return json(data.getAsJsonObject("pricecards").get(seriesId));
            case "/investors":
                return json(data.getAsJsonObject("leaderboards").get(seriesId));
            case "/submitScratchCard":
                String scratchId = HttpUrl.get("http://form/?" + request.getBody().readUtf8()).queryParameter("scratch_id");
                boolean found = false;
                for (JsonElement card : data.getAsJsonArray("allscratch").get(0).getAsJsonObject().getAsJsonArray("scratch")) {
                    if (card.getAsJsonObject().get("scratch_id").getAsString().equals(scratchId)) {
                        card.getAsJsonObject().addProperty("status", "1");
                        found = true;
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("status", found);
                return json(reply);
            default:
                return json(null);
        }
    }

    private static MockResponse json(JsonElement body) {
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
