package com.taldalia.sdk.msg;

/**
 * A location to send: coordinates and a description. Not final, so the app can extend it.
 */
public class LocationInfo
{
	public double latitude = 0;
	public double longitude = 0;
	public String description = "";

	public String getDescription() {
		return description;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
