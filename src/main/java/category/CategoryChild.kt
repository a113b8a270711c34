package category

/** A sub-category of a product category. */
class CategoryChild
