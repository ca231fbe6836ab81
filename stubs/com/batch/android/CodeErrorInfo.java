package com.batch.android;

/** Stand-in for the Batch SDK's CodeErrorInfo (the project only prints it). */
public class CodeErrorInfo {
}
