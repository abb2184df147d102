/*
 * Contract for reading a host's current usage and its fixed hardware data.
 */
package de.zalronix.service.ping;

public interface HardwareInfoService {

	public HardwareUsageInfo getUsage();

	public HardwareInfo getInfo();

}
