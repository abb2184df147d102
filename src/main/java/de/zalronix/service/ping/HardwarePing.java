/*
 * Repeatedly reads hardware usage and fixed info from a HardwareInfoService and publishes both as
 * one JMS object message. Call the setters before init, which builds the worker thread and starts
 * it only when enabled is true; destroy interrupts that thread. Each pass of the loop first waits
 * interval milliseconds, then fetches both values, then sends them through a producer callback on
 * the JmsTemplate.
 */
package de.zalronix.service.ping;

import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.ProducerCallback;

public class HardwarePing {

	private static final Logger logger = LoggerFactory.getLogger(HardwarePing.class);

	private HardwareInfoService infoService;

	private long interval;

	private JmsTemplate jmsTemplate;

	private Thread thread;

	private boolean enabled = true;

	public void init() {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// A failed fetch or send is only logged and the loop carries on, so only an
					// interrupt ends it.
					while (!Thread.currentThread().isInterrupted()) {
						Thread.sleep(interval);
						try {
							final HardwareUsageInfo usage = infoService
									.getUsage();
							final HardwareInfo info = infoService.getInfo();

							// Receivers find the info at index 0 and the usage at index 1.
							final Object[] messageObject = { info, usage };

							logger.debug("Sending hardware ping [{}]", usage);
							jmsTemplate
									.execute(new ProducerCallback<Void>() {

										@Override
										public Void doInJms(Session session,
												MessageProducer producer)
												throws JMSException {
											ObjectMessage msg = session
													.createObjectMessage(messageObject);
											// The JMS type "HARDWARE" marks this message kind for
											// receivers.
											msg.setJMSType("HARDWARE");
											producer.send(msg);
											
											logger.debug("Sending hardware ping message to [{}]", producer.getDestination());
											
											return null;
										}
									});
						} catch (Exception e) {
							// full stack trace only when debug logging is on
							if (logger.isDebugEnabled()) {
								logger.warn("Error while sending hardware ping!", e);
							} else {
								logger.warn("Error while sending hardware ping! [{}]", e.getMessage());
							}
						}
					}
				} catch (InterruptedException e) {
					// An interrupt that arrives during the sleep lands here and ends the thread.
					logger.warn("Sending hardware ping was interrupted!", e);
				}
			}
		});

		// When disabled, the thread is built but never started, so destroy has nothing to stop.
		if (enabled) {
			thread.start();
		}
	}

	public void destroy() {
		thread.interrupt();
	}

	public void setInfoService(HardwareInfoService infoService) {
		this.infoService = infoService;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	

}
