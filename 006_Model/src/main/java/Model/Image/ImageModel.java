package Model.Image;

import Model.BaseModel;

/**
 * model for image panels
 */
public class ImageModel extends BaseModel
{
}
