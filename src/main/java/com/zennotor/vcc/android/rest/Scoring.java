/*
 * Holds two integer thresholds, named as minimums for neutral and positive scoring; both are
 * boxed, so either may be null.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.Scoring
public class Scoring
{
	/**
	 * No check ties the two values together, so ScoringNeutralMin may be set above
	 * ScoringPositiveMin.
	 */
	private Integer ScoringNeutralMin;
	private Integer ScoringPositiveMin;

	// Methods
	public Integer getScoringNeutralMin()
	{
		return ScoringNeutralMin;
	}

	public Integer getScoringPositiveMin()
	{
		return ScoringPositiveMin;
	}

	public void setScoringNeutralMin(Integer scoringNeutralMin)
	{
		this.ScoringNeutralMin = scoringNeutralMin;
	}

	public void setScoringPositiveMin(Integer scoringPositiveMin)
	{
		this.ScoringPositiveMin = scoringPositiveMin;
	}

	@Override
	public String toString()
	{
		return "Scoring: [ScoringNeutralMin: " + ScoringNeutralMin + ", ScoringPositiveMin: "
				+ ScoringPositiveMin + "]";
	}

}
