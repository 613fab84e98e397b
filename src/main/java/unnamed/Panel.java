package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Named layers of widgets painted in the order they were added, relative to the panel's origin.
 */
public class Panel extends Widget
{
	private List names = new ArrayList();
	private List layers = new ArrayList();

	public Panel(int width, int height)
	{
		super(width, height);
	}

	public void add(String name, Widget layer)
	{
		names.add(name);
		layers.add(layer);
		layer.setParent(this);
	}

	public void addLayer(String name, Widget layer)
	{
		add(name, layer);
	}

	public void addWidget(String name, Widget layer)
	{
		add(name, layer);
	}

	List getLayers()
	{
		return layers;
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		for (int i = 0; i < layers.size(); i++)
			((Widget) layers.get(i)).paint(g, px, py, a);
	}

	Widget copy()
	{
		Panel p = (Panel) super.copy();
		p.names = new ArrayList(names);
		p.layers = new ArrayList();
		for (int i = 0; i < layers.size(); i++)
			p.layers.add(p.adopt((Widget) layers.get(i)));
		return p;
	}
}
