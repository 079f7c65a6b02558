// Stand-in, on this machine, for the tracking company's SOAP service (KisiTakipService.asmx) and for
// Google's geocoding service. Start: java stubs/server/stub/KisiTakipService.java PORT PASSWORD DEVICE_ID...
// Only the listed devices, with the service password, are registered; the positions they send are kept.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class KisiTakipService {
	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	public final List<Map<String, String>> rows = Collections.synchronizedList(new ArrayList<>());
	final String password;
	final Set<String> devices;
	final HttpServer server;

	public KisiTakipService(int port, String password, String... devices) throws IOException {
		this.password = password;
		this.devices = new HashSet<>(Arrays.asList(devices));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/KisiTakipService.asmx", this::soap);
		server.createContext("/maps/api/geocode/json", this::geocode);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new KisiTakipService(Integer.parseInt(args[0]), args[1], Arrays.copyOfRange(args, 2, args.length));
		System.out.println("KisiTakipService: http://localhost:" + args[0]);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	void soap(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node method = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(SOAP, "Body").item(0).getFirstChild();
			while (!(method instanceof Element))
				method = method.getNextSibling();
			Map<String, String> fields = new LinkedHashMap<>();
			for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					fields.put(n.getLocalName(), n.getTextContent());
			String name = method.getLocalName();
			boolean known = password.equals(fields.remove("sifre")) && devices.contains(fields.get("DeviceID"));
			if (!name.equals("CihazYetkilimi") && !name.equals("InsertKonum"))
				throw new IllegalArgumentException("Unknown method " + name);
			if (name.equals("InsertKonum") && known) {
				rows.add(fields);
				System.out.println("InsertKonum " + fields);
			}
			body = "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + known
					+ "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ e.getClass().getSimpleName() + "</faultstring></soap:Fault>";
		}
		send(exchange, status, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
				+ SOAP + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>");
	}

	void geocode(HttpExchange exchange) throws IOException {
		String body;
		try {
			String[] latLng = exchange.getRequestURI().getQuery().replaceAll(".*latlng=([^&]*).*", "$1").split(",");
			double lat = Double.parseDouble(latLng[0]), lng = Double.parseDouble(latLng[1]);
			body = "{\"status\":\"OK\",\"results\":[{\"formatted_address\":\"Enlem " + lat + ", Boylam " + lng
					+ "\",\"geometry\":{\"location\":{\"lat\":" + lat + ",\"lng\":" + lng + "}}}]}";
		} catch (RuntimeException e) {
			body = "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
		}
		send(exchange, 200, "application/json", body);
	}

	static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
