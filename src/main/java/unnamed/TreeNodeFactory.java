package unnamed;

public interface TreeNodeFactory {
   TreeNode create(AnimDrawable drawable, RenderLayer layer);
}
