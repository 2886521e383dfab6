/*
 * Stand-ins for the three outside servers that the app calls by its own unchanged URLs; the JVM's
 * hosts file (stubs/hosts, set in the build's argLine) points their host names at this machine.
 *  - content server, https://content-host.example/...: the files under stubs/content by path, else 404;
 *  - geolocation service, http://ip-api.com/json/...: the caller's address looked up in
 *    stubs/geolocation.json, "status": "fail" with a message for an address it does not hold;
 *  - payment mailer, https://bodycare-apps.example/.../mailers/new-payment.php: records the fields
 *    of each form POST in [mails] and prints them.
 * HTTPS uses the self-signed certificate that android-build.sh makes, which start() makes the JVM trust.
 */
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.json.JSONObject

object StandInServers {
    val mails = CopyOnWriteArrayList<Map<String, String>>()
    private val password = "stubs-pass".toCharArray()
    private var started = false

    @Synchronized
    fun start() {
        if (started) return
        val keys = KeyStore.getInstance("PKCS12")
        File("target/stubs.p12").inputStream().use { keys.load(it, password) }
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType())
        trusted.load(null, null)
        trusted.setCertificateEntry("stubs", keys.getCertificate("stubs"))
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagers.init(keys, password)
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagers.init(trusted)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keyManagers.keyManagers, trustManagers.trustManagers, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)

        val loopback = InetAddress.getLoopbackAddress()
        HttpsServer.create(InetSocketAddress(loopback, 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
                val path = exchange.requestURI.path
                when {
                    host == "bodycare-apps.example" && path == "/how-to-control-body-odor/mailers/new-payment.php" ->
                        mail(exchange)
                    host == "content-host.example" -> content(exchange, File("stubs/content$path"))
                    else -> exchange.reply(404, "text/plain", "Not found".toByteArray())
                }
            }
            start()
        }
        HttpServer.create(InetSocketAddress(loopback, 80), 0).apply {
            createContext("/json/", ::geolocation)
            start()
        }
        started = true
    }

    private fun content(exchange: HttpExchange, file: File) {
        if (!file.isFile) return exchange.reply(404, "text/plain", "Not found".toByteArray())
        val type = if (file.name.endsWith(".json")) "application/json; charset=utf-8" else "image/png"
        exchange.reply(200, type, file.readBytes())
    }

    private fun geolocation(exchange: HttpExchange) {
        // Any address after /json/ in the path is ignored here, whereas ip-api.com looks up an
        // address given there. Only the caller's own address is looked up.
        val address = exchange.remoteAddress.address.hostAddress
        val table = JSONObject(File("stubs/geolocation.json").readText())
        val answer = table.optJSONObject(address)?.let { JSONObject(it.toString()).put("status", "success") }
            ?: JSONObject().put("status", "fail").put("message", "no entry for this address")
        answer.put("query", address)
        exchange.reply(200, "application/json; charset=utf-8", answer.toString().toByteArray())
    }

    private fun mail(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = form.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        mails += fields
        println("Mailer: new payment mail $fields")
        exchange.reply(200, "text/plain", "OK".toByteArray())
    }

    private fun HttpExchange.reply(code: Int, type: String, body: ByteArray) {
        responseHeaders.set("Content-Type", type)
        sendResponseHeaders(code, body.size.toLong())
        responseBody.use { it.write(body) }
    }
}
