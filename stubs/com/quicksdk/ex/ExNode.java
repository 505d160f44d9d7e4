// Stand-in for the host framework's error points.
package com.quicksdk.ex;

public enum ExNode { INIT, EXIT }
