/*
 * Serializable holder for one host's fixed hardware figures: name, total memory, total disk, core
 * count and measurement time. It offers both public fields and getters and setters, and
 * HardwareInfoService.getInfo returns it inside the hardware ping message.
 */
package de.zalronix.service.ping;

import java.io.Serializable;

public class HardwareInfo implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable by the receiving side as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 4019997617648555179L;

	public String host;

	public long memoryTotal;

	public long diskTotal;

	public int numCores;

	public long measureTime;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public long getMemoryTotal() {
		return memoryTotal;
	}

	public void setMemoryTotal(long memoryTotal) {
		this.memoryTotal = memoryTotal;
	}

	public long getDiskTotal() {
		return diskTotal;
	}

	public void setDiskTotal(long diskTotal) {
		this.diskTotal = diskTotal;
	}

	public int getNumCores() {
		return numCores;
	}

	public void setNumCores(int numCores) {
		this.numCores = numCores;
	}

	public long getMeasureTime() {
		return measureTime;
	}

	public void setMeasureTime(long measureTime) {
		this.measureTime = measureTime;
	}

	/**
	 * measureTime is left out of this text.
	 */
	@Override
	public String toString() {
		return "HardwareInfo [host=" + host + ", memoryTotal=" + memoryTotal
				+ ", diskTotal=" + diskTotal + ", numCores=" + numCores + "]";
	}

}
