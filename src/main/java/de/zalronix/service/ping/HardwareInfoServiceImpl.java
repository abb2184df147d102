/*
 * Reads this host's hardware and operating-system figures through OSHI. getInfo returns fixed
 * capacities: host name, total memory, the summed size of every file-system root and the logical
 * core count. getUsage returns current percentages, TCP connection counts and network byte
 * counters. CPU usage is measured against the tick snapshot kept in cpuTicks, and each getUsage
 * call replaces that snapshot. So the first call covers the time since construction, and every
 * later call covers the time since the previous call. Both methods stamp their result with the
 * wall-clock time.
 */
package de.zalronix.service.ping;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.GlobalMemory;
import oshi.hardware.HardwareAbstractionLayer;
import oshi.hardware.NetworkIF;
import oshi.hardware.VirtualMemory;
import oshi.software.os.InternetProtocolStats.IPConnection;
import oshi.software.os.InternetProtocolStats.TcpState;
import oshi.software.os.OperatingSystem;

public class HardwareInfoServiceImpl implements HardwareInfoService {

	private final HardwareAbstractionLayer hardware;

	private final OperatingSystem os;

	/**
	 * Baseline for the next CPU measurement; the constructor fills it and getUsage overwrites it.
	 */
	private long[] cpuTicks;

	public HardwareInfoServiceImpl() {
		SystemInfo systemInfo = new SystemInfo();
		hardware = systemInfo.getHardware();
		os = systemInfo.getOperatingSystem();
		cpuTicks = hardware.getProcessor().getSystemCpuLoadTicks();
	}

	@Override
	public HardwareInfo getInfo() {
		HardwareInfo info = new HardwareInfo();
		info.setHost(os.getNetworkParams().getHostName());
		info.setMemoryTotal(hardware.getMemory().getTotal());
		long diskTotal = 0;
		for (File root : File.listRoots()) {
			diskTotal += root.getTotalSpace();
		}
		info.setDiskTotal(diskTotal);
		info.setNumCores(hardware.getProcessor().getLogicalProcessorCount());
		info.setMeasureTime(System.currentTimeMillis());
		return info;
	}

	@Override
	public HardwareUsageInfo getUsage() {
		HardwareUsageInfo usage = new HardwareUsageInfo();
		usage.setHost(os.getNetworkParams().getHostName());

		CentralProcessor processor = hardware.getProcessor();
		// OSHI gives load as a 0..1 fraction, hence the factor 100; the next line must follow it
		// so that the next call measures from this moment.
		usage.setCpuUsage(processor.getSystemCpuLoadBetweenTicks(cpuTicks) * 100);
		cpuTicks = processor.getSystemCpuLoadTicks();

		GlobalMemory memory = hardware.getMemory();
		// Used memory is taken as total minus available, e.g. 16 GB total with 4 GB available
		// gives 75.0.
		usage.setMemoryUsage(percent(memory.getTotal() - memory.getAvailable(), memory.getTotal()));
		VirtualMemory swap = memory.getVirtualMemory();
		usage.setSwapUsage(percent(swap.getSwapUsed(), swap.getSwapTotal()));

		long diskTotal = 0;
		long diskUsed = 0;
		for (File root : File.listRoots()) {
			diskTotal += root.getTotalSpace();
			diskUsed += root.getTotalSpace() - root.getFreeSpace();
		}
		usage.setDiskUsage(percent(diskUsed, diskTotal));
		// Bytes to MiB with integer division, e.g. 5368709120 / 1048576 = 5120.
		usage.setDiskUsageMB((int) (diskUsed / (1024 * 1024)));

		List<IPConnection> connections = os.getInternetProtocolStats().getConnections();
		// A connection counts as inbound when its local port is one the host listens on. With a
		// listener on 8080, an established connection whose local port is 8080 is inbound; one
		// with local port 51000 is outbound.
		Set<Integer> listenPorts = new HashSet<Integer>();
		for (IPConnection connection : connections) {
			if (connection.getState() == TcpState.LISTEN) {
				listenPorts.add(connection.getLocalPort());
			}
		}
		int inbound = 0;
		int outbound = 0;
		for (IPConnection connection : connections) {
			// Only types starting with "tcp", such as tcp4 and tcp6, are counted, and listening
			// sockets themselves are left out.
			if (connection.getType().startsWith("tcp") && connection.getState() != TcpState.LISTEN) {
				if (listenPorts.contains(connection.getLocalPort())) {
					inbound++;
				} else {
					outbound++;
				}
			}
		}
		usage.setAllInboundTotal(inbound);
		usage.setAllOutboundTotal(outbound);

		long networkUp = 0;
		long networkDown = 0;
		// The true argument includes local interfaces; the sums are cumulative counters, not rates
		// per interval.
		for (NetworkIF networkIF : hardware.getNetworkIFs(true)) {
			networkUp += networkIF.getBytesSent();
			networkDown += networkIF.getBytesRecv();
		}
		usage.setNetworkUp(networkUp);
		usage.setNetworkDown(networkDown);

		usage.setMeasureTime(System.currentTimeMillis());
		return usage;
	}

	/**
	 * Returns 0 when total is 0, e.g. on a host with no swap, instead of dividing by zero.
	 */
	private static double percent(long part, long total) {
		return total == 0 ? 0 : part * 100.0 / total;
	}
}
