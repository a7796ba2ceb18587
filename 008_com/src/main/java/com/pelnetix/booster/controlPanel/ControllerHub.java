package com.pelnetix.booster.controlPanel;

import com.pelnetix.booster.ui.TabActivationListener;

/**
 * This class is used to hub all the used controllers.
 */
public final class ControllerHub
{
	BoosterController link;
	
	public ControllerHub( BoosterController link, ContentPanel contentPanel )
	{
		this.link = link;
		
		// Full polling is enabled while the content panel is active
		new TabActivationListener( contentPanel )
		{
			@Override
			public final void onActivate( )
			{
				ControllerHub.this.link.setFullPollEnabled( true );
			}

			@Override
			public final void onDeactivate( )
			{
				ControllerHub.this.link.setFullPollEnabled( false );
			}
		};
		
		// The controllers are not kept. LinkController does all of its wiring in its constructor.
		new LinkController( link, contentPanel.getLinkPanel());
		new MasterLevelController( link, contentPanel.getFilterPanel());
		new TableModelBinder(link,contentPanel.getDetailPanel());
	}
}
