// Stand-in for the contex server's module API.
package de.zalronix.contex.module;

public enum ModuleType {
	Service
}
