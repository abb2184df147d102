/*
 * Serializable snapshot of one host's load at a measurement time. It holds CPU, memory, swap and
 * disk usage, inbound and outbound totals, disk use in megabytes, and network up and down figures.
 * HardwareInfoService.getUsage returns it, and it travels next to HardwareInfo in the hardware
 * ping message, so every field must stay serializable.
 */
package de.zalronix.service.ping;

import java.io.Serializable;

public class HardwareUsageInfo implements Serializable {

	/**
	 * A pinned ID lets the receiving side deserialize instances as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 3254427800035588090L;
	
	private long measureTime;

	private String host;

	private double cpuUsage;

	private double memoryUsage;

	private double swapUsage;

	/**
	 * Kept beside diskUsageMB: this value is a double, while the other is a whole-number megabyte
	 * count.
	 */
	private double diskUsage;
	
	private int allInboundTotal;
	
	private int allOutboundTotal;

	private int diskUsageMB;

	private long networkUp;

	private long networkDown;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public long getMeasureTime() {
		return measureTime;
	}

	public void setMeasureTime(long measureTime) {
		this.measureTime = measureTime;
	}

	public double getCpuUsage() {
		return cpuUsage;
	}

	public void setCpuUsage(double cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	public double getMemoryUsage() {
		return memoryUsage;
	}

	public void setMemoryUsage(double memoryUsage) {
		this.memoryUsage = memoryUsage;
	}

	public double getSwapUsage() {
		return swapUsage;
	}

	public void setSwapUsage(double swapUsage) {
		this.swapUsage = swapUsage;
	}

	public double getDiskUsage() {
		return diskUsage;
	}

	public void setDiskUsage(double diskUsage) {
		this.diskUsage = diskUsage;
	}

	/**
	 * Covers only the time, the host and the four usage doubles, leaving out the traffic totals,
	 * the disk megabytes and the network figures. HardwarePing writes this text to its debug log.
	 */
	@Override
	public String toString() {
		return "HardwareUsageInfo [measureTime=" + measureTime + ", host="
				+ host + ", cpuUsage=" + cpuUsage + ", memoryUsage="
				+ memoryUsage + ", swapUsage=" + swapUsage + ", diskUsage="
				+ diskUsage + "]";
	}

	public void setAllInboundTotal(int allInboundTotal) {
		this.allInboundTotal = allInboundTotal;
	}

	public void setAllOutboundTotal(int allOutboundTotal) {
		this.allOutboundTotal = allOutboundTotal;
	}

	public int getAllInboundTotal() {
		return allInboundTotal;
	}
	
	public int getAllOutboundTotal() {
		return allOutboundTotal;
	}

	public void setDiskUsageMB(int diskUsageMB) {
		this.diskUsageMB = diskUsageMB;
	}
	
	public int getDiskUsageMB() {
		return diskUsageMB;
	}
 
	public long getNetworkUp() {
		return networkUp;
	}
	
	public void setNetworkUp(long networkUp) {
		this.networkUp = networkUp;
	}
	
	public long getNetworkDown() {
		return networkDown;
	}
	
	public void setNetworkDown(long networkDown) {
		this.networkDown = networkDown;
	}
}
