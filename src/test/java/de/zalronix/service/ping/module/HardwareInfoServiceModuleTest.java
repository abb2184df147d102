/*
 * Module tests against an in-memory ActiveMQ broker that is opened once for the class, with one
 * session shared by all tests for consuming queues. The first test configures the module through
 * system properties, then checks the RMI client and the message on the hardware.ping queue. The
 * second checks that a disabled HardwarePing leaves its queue empty. The third checks that
 * creating a client fails when nothing is registered on the port.
 */
package de.zalronix.service.ping.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import javax.jms.Connection;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.remoting.RemoteLookupFailureException;

import de.zalronix.service.ping.HardwareInfo;
import de.zalronix.service.ping.HardwareInfoClient;
import de.zalronix.service.ping.HardwareInfoServiceImpl;
import de.zalronix.service.ping.HardwarePing;
import de.zalronix.service.ping.HardwareUsageInfo;

public class HardwareInfoServiceModuleTest {

	/**
	 * Broker embedded in this JVM with nothing written to disk; the module is given the same URL
	 * so both reach one broker.
	 */
	private static final String BROKER = "vm://localhost?broker.persistent=false";

	private static ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(BROKER);

	private static Session session;

	@BeforeAll
	public static void openBroker() throws Exception {
		// ActiveMQ only deserializes ObjectMessage payloads from trusted packages, so without this
		// the ping objects could not be read.
		factory.setTrustAllPackages(true);
		Connection connection = factory.createConnection();
		connection.start();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	/**
	 * Port 0 lets the OS pick a free port; the socket closes on return, so the port is only known
	 * to be free at that moment.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@Test
	public void offersServiceOverRmiAndSendsPings() throws Exception {
		int port = freePort();
		System.setProperty("hwinfo.rmi.port", String.valueOf(port));
		System.setProperty("hwinfo.jms.url", BROKER);
		// A 200 ms interval means the first ping should arrive well inside the 10 s receive wait
		// below.
		System.setProperty("hwinfo.ping.interval", "200");
		new HardwareInfoServiceModule().initialize(null);

		HardwareInfoClient client = new HardwareInfoClient("localhost", port);
		assertEquals(Runtime.getRuntime().availableProcessors(), client.getInfo().getNumCores());
		assertEquals(client.getInfo().getHost(), client.getUsage().getHost());

		ObjectMessage message = (ObjectMessage) session.createConsumer(session.createQueue("hardware.ping")).receive(10000);
		assertEquals("HARDWARE", message.getJMSType());
		// The payload is an array holding the HardwareInfo first and the HardwareUsageInfo second.
		Object[] ping = (Object[]) message.getObject();
		assertTrue(ping[0] instanceof HardwareInfo && ping[1] instanceof HardwareUsageInfo);
	}

	@Test
	public void disabledPingSendsNothing() throws Exception {
		JmsTemplate jmsTemplate = new JmsTemplate(factory);
		jmsTemplate.setDefaultDestinationName("disabled.ping");
		HardwarePing ping = new HardwarePing();
		ping.setInfoService(new HardwareInfoServiceImpl());
		ping.setJmsTemplate(jmsTemplate);
		// With a 10 ms interval, an enabled ping would send many messages within the 1 s receive
		// wait, so a null result shows the disabled flag held.
		ping.setInterval(10);
		ping.setEnabled(false);
		ping.init();
		assertNull(session.createConsumer(session.createQueue("disabled.ping")).receive(1000));
		ping.destroy();
	}

	@Test
	public void clientWithoutRegistryFails() throws Exception {
		int port = freePort();
		// No registry runs on a freshly freed port, so the lookup in the constructor fails.
		assertThrows(RemoteLookupFailureException.class, () -> new HardwareInfoClient("localhost", port));
	}
}
