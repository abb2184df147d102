/*
 * Checks against the running machine that the core count matches the JVM and that capacities are
 * positive. It also checks that two consecutive usage samples keep every percentage within 0..100
 * and the disk MB within the total disk size.
 */
package de.zalronix.service.ping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class HardwareInfoServiceImplTest {

	@Test
	public void measuresThisMachine() {
		HardwareInfoServiceImpl service = new HardwareInfoServiceImpl();
		HardwareInfo info = service.getInfo();
		assertEquals(Runtime.getRuntime().availableProcessors(), info.getNumCores());
		assertTrue(info.getMemoryTotal() > 0 && info.getDiskTotal() > 0);
		// Two samples, so the second one measures CPU since the first call rather than since
		// construction.
		for (HardwareUsageInfo usage : new HardwareUsageInfo[] { service.getUsage(), service.getUsage() }) {
			for (double percent : new double[] { usage.getCpuUsage(), usage.getMemoryUsage(), usage.getSwapUsage(), usage.getDiskUsage() }) {
				assertTrue(percent >= 0 && percent <= 100, usage.toString());
			}
			assertTrue(usage.getDiskUsageMB() <= info.getDiskTotal() / (1024 * 1024));
		}
	}
}
