package Data;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import Model.BaseModel;

import org.junit.jupiter.api.Test;

class DataImageTest
{
  static void send( DataImage data, int id, int modifiers )
  {
    data.imagePanel.dispatchEvent( new MouseEvent( data.imagePanel, id, 0L, modifiers, 10, 10, 1, false, MouseEvent.BUTTON1 ) );
  }

  @Test
  void canvasDragAndReleaseReachTheModelsMatchingHandlers()
  {
    final List<String> calls = new ArrayList<String>();
    DataImage data = new DataImage();
    // the model a load, simulation or state read makes active
    data.activeModel = new BaseModel()
    {
      public void onMouseReleased( MouseEvent e ) { calls.add( "released" ); }
      public void onMouseDragged( MouseEvent e ) { calls.add( "dragged" ); }
    };
    send( data, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK );
    send( data, MouseEvent.MOUSE_RELEASED, 0 );
    assertEquals( "[dragged, released]", calls.toString() );
  }
}
