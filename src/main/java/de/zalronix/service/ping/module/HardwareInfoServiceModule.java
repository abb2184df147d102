/*
 * Service module named HardwareInfo. Its initialize builds a child Spring context from
 * contex-hwinfo-service.xml on the classpath, with the given context as parent so the child's
 * beans can reach the parent's.
 */
package de.zalronix.service.ping.module;

import de.zalronix.contex.module.CXModuleException;
import de.zalronix.contex.module.CXOrderedModule;
import de.zalronix.contex.module.CXServerModule;
import de.zalronix.contex.module.ModuleType;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class HardwareInfoServiceModule implements CXServerModule,
		CXOrderedModule {

	public String getModuleName() {
		return "HardwareInfo";
	}

	public boolean start() {
		// Nothing is started here; the work happens in initialize.
		return true;
	}

	public ModuleType getModuleType() {
		return ModuleType.Service;
	}

	public int order() {
		return Integer.MAX_VALUE;
	}

	public void initialize(ApplicationContext parent) throws CXModuleException {
    	ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext(parent);
    	ctx.setConfigLocation("contex-hwinfo-service.xml");
    	// The context is not kept in a field, so nothing here closes it later.
    	ctx.refresh();
	}
}
