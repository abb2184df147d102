// Stand-in for the contex server's module API.
package de.zalronix.contex.module;

public class CXModuleException extends Exception {

	private static final long serialVersionUID = 1L;
}
