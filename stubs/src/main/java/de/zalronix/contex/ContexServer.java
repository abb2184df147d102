// Stand-in for the contex server: loads the modules named on the command line and starts them.
package de.zalronix.contex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.context.support.GenericApplicationContext;

import de.zalronix.contex.module.CXOrderedModule;
import de.zalronix.contex.module.CXServerModule;

public class ContexServer {

	public static void main(String[] args) throws Exception {
		GenericApplicationContext parent = new GenericApplicationContext();
		parent.refresh();
		List<CXServerModule> modules = new ArrayList<CXServerModule>();
		for (String name : args) {
			modules.add((CXServerModule) Class.forName(name).getDeclaredConstructor().newInstance());
		}
		modules.sort(Comparator.comparingInt(m -> m instanceof CXOrderedModule ? ((CXOrderedModule) m).order() : 0));
		for (CXServerModule module : modules) {
			module.initialize(parent);
			System.out.println("Module " + module.getModuleName() + " (" + module.getModuleType() + ") started: " + module.start());
		}
		Thread.currentThread().join();
	}
}
