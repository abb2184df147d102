// Stand-in for the contex server's module API.
package de.zalronix.contex.module;

import org.springframework.context.ApplicationContext;

public interface CXServerModule {

	String getModuleName();

	ModuleType getModuleType();

	void initialize(ApplicationContext parent) throws CXModuleException;

	boolean start();
}
