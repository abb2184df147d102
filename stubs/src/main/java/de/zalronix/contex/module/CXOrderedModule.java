// Stand-in for the contex server's module API.
package de.zalronix.contex.module;

public interface CXOrderedModule {

	int order();
}
