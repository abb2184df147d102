/*
 * Client-side HardwareInfoService that forwards each call to a remote service reached over RMI,
 * through a proxy built once in the constructor.
 */
package de.zalronix.service.ping;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class HardwareInfoClient implements HardwareInfoService {

	private HardwareInfoService service;
	
	public HardwareInfoClient(String host, int port) {
        RmiProxyFactoryBean rpfb = new RmiProxyFactoryBean();
        rpfb.setServiceInterface(HardwareInfoService.class);
        rpfb.setServiceUrl(createRmiUrl(host, port, "HWInfo"));
        // Must run before getObject, which returns the proxy created here.
        rpfb.afterPropertiesSet();
        service = (HardwareInfoService) rpfb.getObject();
	}

	@Override
	public HardwareUsageInfo getUsage() {
		return service.getUsage();
	}
	
	@Override
	public HardwareInfo getInfo() {
		return service.getInfo();
	}

    private String createRmiUrl(String host, int port, String name) {
        return "rmi://" + host + ":" + port + "/" + name;
    }	
}
