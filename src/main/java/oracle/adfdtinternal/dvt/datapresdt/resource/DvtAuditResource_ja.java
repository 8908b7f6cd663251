/*
 * Supplies the Japanese texts for a set of JSF page audit categories, rules and transforms about
 * data visualization tags, as a java.util.ListResourceBundle. The static contents table pairs each
 * dotted key with its translated string. getContents hands that table to the ListResourceBundle
 * machinery, and the public String constants repeat every key so callers can look texts up without
 * retyping literals. Keys take the form kind.id.facet, where kind is category, rule or transform
 * and facet is label, tip, description or message. The table and the constants have to be kept in
 * step by hand, because nothing in the class checks that they agree.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _ja suffix on its base name when a Japanese
 * locale is asked for. Any key missing from the table is then looked up in the parent bundle
 * chain, if one was found, so a missing translation falls back rather than failing here.
 */
public class DvtAuditResource_ja extends ListResourceBundle
{

  /**
   * Public no-argument constructor, needed because ResourceBundle.getBundle creates class-based
   * bundles reflectively. The class keeps no per-instance state, so there is nothing to set up.
   */
  public DvtAuditResource_ja()
  {
  }

  /**
   * Returns the shared static table itself, not a copy, so every call yields the same array.
   * ListResourceBundle calls this on the first lookup and copies the pairs into its own map. The
   * second element of each row becomes the value for the first, and a null key or value raises
   * NullPointerException during that load.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element array holding a key and then its Japanese text. Row order has no
   * effect on lookup, but a key that appeared twice would be overwritten by its later row when the
   * bundle loads its map. Of the 82 rows, the two category groups have three facets each and the
   * two transform groups have only label and tip. Each of the 18 rule groups has all four facets:
   * label, tip, description and message. No value contains a {0}-style placeholder, so each string
   * is complete as stored.
   */
  static final Object[][] contents =
  {
  {
    "category.dvt-category.label",
    "ADFデータ視覚化"},
  {
    "category.dvt-category.tip",
    "ADFデータ視覚化"},
  {
    "category.dvt-category.description",
    "ADFデータ視覚化を使用するJSFページでエラーと警告が見つかりました。"},
  {
    "rule.dvt-rule-visibletorendered.label",
    "'visible'属性のチェック"},
  {
    "rule.dvt-rule-visibletorendered.tip",
    "ADFデータ視覚化タグの'visible'属性を'rendered'と置換する必要があります。"},
  {
    "rule.dvt-rule-visibletorendered.description",
    "ADFデータ視覚化タグの'visible'属性を'rendered'と置換する必要があります。"},
  {
    "rule.dvt-rule-visibletorendered.message",
    "ADFデータ視覚化タグの'visible'属性を'rendered'と置換する必要があります。"},
  {
    "transform.dvt-transform-visibletorendered.label",
    "'rendered'属性に置換。"},
  {
    "transform.dvt-transform-visibletorendered.tip",
    "'rendered'属性に置換。"},
  {
    "rule.dvtgraph-rule-invalid-attr-value.label",
    "この属性に無効な値があります。 "},
  {
    "rule.dvtgraph-rule-invalid-attr-value.tip",
    "この属性に無効な値があります。 "},
  {
    "rule.dvtgraph-rule-invalid-attr-value.description",
    "この属性に無効な値があります。 "},
  {
    "rule.dvtgraph-rule-invalid-attr-value.message",
    "この属性に無効な値があります。"},
  {
    "rule.dvtgraph-graph-deprecated-tag-rule.label",
    "非推奨dvt:graphタグのチェック"},
  {
    "rule.dvtgraph-graph-deprecated-tag-rule.tip",
    "詳細dvt:graphタグは非推奨です。タイプ固有の単純グラフ・タグのいずれかを使用してください。"},
  {
    "rule.dvtgraph-graph-deprecated-tag-rule.description",
    "詳細dvt:graphタグは非推奨です。タイプ固有の単純グラフ・タグのいずれかを使用してください。"},
  {
    "rule.dvtgraph-graph-deprecated-tag-rule.message",
    "詳細dvt:graphタグは非推奨です。タイプ固有の単純グラフ・タグのいずれかを使用してください。"},
  {
    "rule.dvtgraph-numberFormat-deprecated-tag-rule.label",
    "非推奨dvt:numberFormatタグのチェック"},
  {
    "rule.dvtgraph-numberFormat-deprecated-tag-rule.tip",
    "dvt:numberFormatタグは非推奨です。標準のaf:convertNumberタグを使用してください。"},
  {
    "rule.dvtgraph-numberFormat-deprecated-tag-rule.description",
    "dvt:numberFormatタグは非推奨です。標準のaf:convertNumberタグを使用してください。"},
  {
    "rule.dvtgraph-numberFormat-deprecated-tag-rule.message",
    "dvt:numberFormatタグは非推奨です。標準のaf:convertNumberタグを使用してください。"},
  {
    "rule.dvtgraph-imageFormat-deprecated-value-rule.label",
    "非推奨imageFormat=\"AUTO\"のチェック"},
  {
    "rule.dvtgraph-imageFormat-deprecated-value-rule.tip",
    "imageFormatプロパティの\"AUTO\"値は非推奨になりました。開発者には、imageFormatのデフォルト値に切り替え、<flash-player-usage>パラメータをadf-config.xmlに設定してアプリケーション全体でこの動作を制御することをお薦めします。"},
  {
    "rule.dvtgraph-imageFormat-deprecated-value-rule.description",
    "imageFormatプロパティの\"AUTO\"値は非推奨になりました。開発者には、imageFormatのデフォルト値に切り替え、<flash-player-usage>パラメータをadf-config.xmlに設定してアプリケーション全体でこの動作を制御することをお薦めします。"},
  {
    "rule.dvtgraph-imageFormat-deprecated-value-rule.message",
    "imageFormatプロパティの\"AUTO\"値は非推奨になりました。開発者には、imageFormatのデフォルト値に切り替え、<flash-player-usage>パラメータをadf-config.xmlに設定してアプリケーション全体でこの動作を制御することをお薦めします。"},
  {
    "transform.dvt-transform-imageformat-auto.label",
    "imageFormatのデフォルト値に切替え。"},
  {
    "transform.dvt-transform-imageformat-auto.tip",
    "imageFormatのデフォルト値に切替え。"},
  {
    "rule.dvthv-rule-compnotvalidhvchild.label",
    "hierarchyViewerコンポーネントの無効な子のチェック"},
  {
    "rule.dvthv-rule-compnotvalidhvchild.tip",
    "このコンポーネントはhierarchyViewerコンポーネントの(直接的または間接的な)子にできません。"},
  {
    "rule.dvthv-rule-compnotvalidhvchild.description",
    "このコンポーネントはhierarchyViewerコンポーネントの(直接的または間接的な)子にできません。"},
  {
    "rule.dvthv-rule-compnotvalidhvchild.message",
    "このコンポーネントはhierarchyViewerコンポーネントの(直接的または間接的な)子にできません。"},
  {
    "rule.dvthv-rule-notvalidhvattr.label",
    "コンポーネントがhierarchyViewerコンポーネント内にある場合の無効な属性のチェック"},
  {
    "rule.dvthv-rule-notvalidhvattr.tip",
    "この属性は、コンポーネントがhierarchyViewerコンポーネント内(直接的または間接的)にある場合はサポートされません。"},
  {
    "rule.dvthv-rule-notvalidhvattr.description",
    "この属性は、コンポーネントがhierarchyViewerコンポーネント内(直接的または間接的)にある場合はサポートされません。"},
  {
    "rule.dvthv-rule-notvalidhvattr.message",
    "この属性は、コンポーネントがhierarchyViewerコンポーネント内(直接的または間接的)にある場合はサポートされません。"},
  {
    "rule.dvthv-rule-compmustbeinsidehv.label",
    "必須hierarchyViewer祖先コンポーネントのチェック"},
  {
    "rule.dvthv-rule-compmustbeinsidehv.tip",
    "このコンポーネントには、hierarchyViewerコンポーネントが(直接的または間接的に)その祖先として必要です。"},
  {
    "rule.dvthv-rule-compmustbeinsidehv.description",
    "このコンポーネントには、hierarchyViewerコンポーネントが(直接的または間接的に)その祖先として必要です。"},
  {
    "rule.dvthv-rule-compmustbeinsidehv.message",
    "このコンポーネントには、hierarchyViewerコンポーネントが(直接的または間接的に)その祖先として必要です。"},
  {
    "category.dvtacc-category.label",
    "ADFデータ視覚化アクセシビリティ・ルール"},
  {
    "category.dvtacc-category.tip",
    "ADFデータ視覚化アクセシビリティ・ルール"},
  {
    "category.dvtacc-category.description",
    "ADFデータ視覚化コンポーネントの使用方法を確認して、基本的なアクセス要件を満たしていることを検証してください。 "},
  {
    "rule.dvtacc-rule-compreqshortdesc.label",
    "コンポーネントに短い説明があることを確認してください。"},
  {
    "rule.dvtacc-rule-compreqshortdesc.tip",
    "'shortDesc'属性を空にならないように設定する必要があります。"},
  {
    "rule.dvtacc-rule-compreqshortdesc.description",
    "'shortDesc'属性を空にならないように設定する必要があります。"},
  {
    "rule.dvtacc-rule-compreqshortdesc.message",
    "'shortDesc'属性を空にならないように設定する必要があります。"},
  {
    "rule.dvtacc-rule-compreqsummary.label",
    "コンポーネントに'summary'があることを確認してください。"},
  {
    "rule.dvtacc-rule-compreqsummary.tip",
    "'summary'属性が存在しており、コンポーネントの目的を説明している必要があります。"},
  {
    "rule.dvtacc-rule-compreqsummary.description",
    "'summary'属性が存在しており、コンポーネントの目的を説明している必要があります。"},
  {
    "rule.dvtacc-rule-compreqsummary.message",
    "'summary'属性が存在しており、コンポーネントの目的を説明している必要があります。"},
  {
    "rule.dvtacc-rule-graphtypenoadasupport.label",
    "スクリーン・リーダー・モードでは、グラフ・タイプLINE_SELECT_POINTはサポートされていません。"},
  {
    "rule.dvtacc-rule-graphtypenoadasupport.tip",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphtypenoadasupport.description",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphtypenoadasupport.message",
    "スクリーン・リーダー・モードでは、グラフ・タイプLINE_SELECT_POINTはサポートされていません。"},
  {
    "rule.dvtacc-rule-graphzoomdirectionnoadasupport.label",
    "スクリーン・リーダー・モードでは、マーキー・ズームはサポートされていません。"},
  {
    "rule.dvtacc-rule-graphzoomdirectionnoadasupport.tip",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphzoomdirectionnoadasupport.description",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphzoomdirectionnoadasupport.message",
    "スクリーン・リーダー・モードでは、マーキー・ズームはサポートされていません。 "},
  {
    "rule.dvtacc-rule-graphscrollbarnoadasupport.label",
    "スクリーン・リーダー・モードでは、軸スクロールバー機能は制限されています。"},
  {
    "rule.dvtacc-rule-graphscrollbarnoadasupport.tip",
    "アプリケーションは、スクロール・サムを移動およびサイズ変更するためのUIまたは代替機能を提供する必要があります。 "},
  {
    "rule.dvtacc-rule-graphscrollbarnoadasupport.description",
    "アプリケーションは、スクロール・サムを移動およびサイズ変更するためのUIまたは代替機能を提供する必要があります。スクリーン・リーダー・モードでは、スクロール・サムに隣接するズーム・ボタン、矢印および空白の使用がサポートされています。"},
  {
    "rule.dvtacc-rule-graphscrollbarnoadasupport.message",
    "スクリーン・リーダー・モードでは、軸スクロールバー機能は制限されています。"},
  {
    "rule.dvtacc-rule-graphreferencelinenoadasupport.label",
    "スクリーン・リーダー・モードでは、値RO_DISPLAY_AUTOMATICはサポートされていません。"},
  {
    "rule.dvtacc-rule-graphreferencelinenoadasupport.tip",
    "参照オブジェクトの無条件レンダリングまたは非表示はスクリーン・リーダー・モードでサポートされていますが、アプリケーションは、参照オブジェクトのマウスを置いた場合での条件付レンダリングについて、代替機能を提供する必要があります。"},
  {
    "rule.dvtacc-rule-graphreferencelinenoadasupport.description",
    "参照オブジェクトの無条件レンダリングまたは非表示はスクリーン・リーダー・モードでサポートされていますが、アプリケーションは、参照オブジェクトのマウスを置いた場合での条件付レンダリングについて、代替機能を提供する必要があります。"},
  {
    "rule.dvtacc-rule-graphreferencelinenoadasupport.message",
    "スクリーン・リーダー・モードでは、値RO_DISPLAY_AUTOMATICはサポートされていません。"},
  {
    "rule.dvtacc-rule-graphseriesrollovernoadasupport.label",
    "スクリーン・リーダー・モードでは、系列の強調表示およびぼかしのロールオーバー動作はサポートされていません。"},
  {
    "rule.dvtacc-rule-graphseriesrollovernoadasupport.tip",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphseriesrollovernoadasupport.description",
    "アプリケーションで代替機能が提供される必要があります。"},
  {
    "rule.dvtacc-rule-graphseriesrollovernoadasupport.message",
    "スクリーン・リーダー・モードでは、系列の強調表示およびぼかしのロールオーバー動作はサポートされていません。"},
  {
    "rule.dvtacc-rule-graphtimeselectornoadasupport.label",
    "スクリーン・リーダー・モードでは、timeSelectorモードのEXPLICITへの設定はサポートされていません。"},
  {
    "rule.dvtacc-rule-graphtimeselectornoadasupport.tip",
    "アプリケーションは、期間を選択する代替機能を提供する必要があります。"},
  {
    "rule.dvtacc-rule-graphtimeselectornoadasupport.description",
    "アプリケーションは、期間を選択する代替機能を提供する必要があります。"},
  {
    "rule.dvtacc-rule-graphtimeselectornoadasupport.message",
    "スクリーン・リーダー・モードでは、timeSelectorモードのEXPLICITへの設定はサポートされていません。"},
  {
    "rule.dvtacc-rule-geomapnoadasupport.label",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-geomapnoadasupport.tip",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-geomapnoadasupport.description",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-geomapnoadasupport.message",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-hvnoadasupport.label",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-hvnoadasupport.tip",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-hvnoadasupport.description",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"},
  {
    "rule.dvtacc-rule-hvnoadasupport.message",
    "コンポーネントがADA準拠ではありません - ADAモードには代替表現を使用してください。"}
  };
  /**
   * The key constants below mirror the table in the same order, with one constant per row, so 82
   * constants cover 82 rows. If a key string is changed on only one side, getString through that
   * constant throws MissingResourceException unless some parent bundle still holds the old key.
   * These three cover the first category, which has no message facet.
   */
  public static final String CATEGORY_DVT_CATEGORY_LABEL = "category.dvt-category.label";
  public static final String CATEGORY_DVT_CATEGORY_TIP = "category.dvt-category.tip";
  public static final String CATEGORY_DVT_CATEGORY_DESCRIPTION = "category.dvt-category.description";
  /**
   * Rule keys for the check that asks for the visible attribute to be replaced by rendered. Tip,
   * description and message all hold the same sentence, and the label is a short title.
   */
  public static final String RULE_DVT_RULE_VISIBLETORENDERED_LABEL = "rule.dvt-rule-visibletorendered.label";
  public static final String RULE_DVT_RULE_VISIBLETORENDERED_TIP = "rule.dvt-rule-visibletorendered.tip";
  public static final String RULE_DVT_RULE_VISIBLETORENDERED_DESCRIPTION = "rule.dvt-rule-visibletorendered.description";
  public static final String RULE_DVT_RULE_VISIBLETORENDERED_MESSAGE = "rule.dvt-rule-visibletorendered.message";
  /**
   * The transform paired with the rule above has only label and tip rows. A description or message
   * key for a transform would find nothing in this bundle.
   */
  public static final String TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_LABEL = "transform.dvt-transform-visibletorendered.label";
  public static final String TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_TIP = "transform.dvt-transform-visibletorendered.tip";
  /**
   * Generic invalid-value rule for graph attributes. Its texts name no particular attribute or
   * value, and all four facets say the same thing.
   */
  public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_LABEL = "rule.dvtgraph-rule-invalid-attr-value.label";
  public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_TIP = "rule.dvtgraph-rule-invalid-attr-value.tip";
  public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_DESCRIPTION = "rule.dvtgraph-rule-invalid-attr-value.description";
  public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_MESSAGE = "rule.dvtgraph-rule-invalid-attr-value.message";
  /**
   * Rule keys for the deprecated dvt:graph tag, whose texts point to the type-specific simple
   * graph tags instead.
   */
  public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_LABEL = "rule.dvtgraph-graph-deprecated-tag-rule.label";
  public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_TIP = "rule.dvtgraph-graph-deprecated-tag-rule.tip";
  public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_DESCRIPTION = "rule.dvtgraph-graph-deprecated-tag-rule.description";
  public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_MESSAGE = "rule.dvtgraph-graph-deprecated-tag-rule.message";
  /**
   * The constant name is all upper case, but its key keeps the mixed-case numberFormat. Bundle
   * lookups are case-sensitive, so the key string must keep that exact spelling to match its table
   * row.
   */
  public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_LABEL = "rule.dvtgraph-numberFormat-deprecated-tag-rule.label";
  public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_TIP = "rule.dvtgraph-numberFormat-deprecated-tag-rule.tip";
  public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_DESCRIPTION = "rule.dvtgraph-numberFormat-deprecated-tag-rule.description";
  public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_MESSAGE = "rule.dvtgraph-numberFormat-deprecated-tag-rule.message";
  /**
   * Rule keys for the deprecated AUTO value of imageFormat. In the table the AUTO quotes are
   * escaped double quotes inside the Java literal, and the text also names the flash-player-usage
   * parameter in adf-config.xml.
   */
  public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_LABEL = "rule.dvtgraph-imageFormat-deprecated-value-rule.label";
  public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_TIP = "rule.dvtgraph-imageFormat-deprecated-value-rule.tip";
  public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_DESCRIPTION = "rule.dvtgraph-imageFormat-deprecated-value-rule.description";
  public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_MESSAGE = "rule.dvtgraph-imageFormat-deprecated-value-rule.message";
  /**
   * Transform for the imageFormat rule above, again with only label and tip. Both facets hold the
   * same short text about switching to the default value.
   */
  public static final String TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_LABEL = "transform.dvt-transform-imageformat-auto.label";
  public static final String TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_TIP = "transform.dvt-transform-imageformat-auto.tip";
  /**
   * First of three hierarchyViewer rules. This one reports a component that may not sit, directly
   * or indirectly, inside a hierarchyViewer.
   */
  public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_LABEL = "rule.dvthv-rule-compnotvalidhvchild.label";
  public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_TIP = "rule.dvthv-rule-compnotvalidhvchild.tip";
  public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_DESCRIPTION = "rule.dvthv-rule-compnotvalidhvchild.description";
  public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_MESSAGE = "rule.dvthv-rule-compnotvalidhvchild.message";
  /**
   * Rule keys for an attribute that is not supported when its component is nested, at any depth,
   * inside a hierarchyViewer.
   */
  public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_LABEL = "rule.dvthv-rule-notvalidhvattr.label";
  public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_TIP = "rule.dvthv-rule-notvalidhvattr.tip";
  public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_DESCRIPTION = "rule.dvthv-rule-notvalidhvattr.description";
  public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_MESSAGE = "rule.dvthv-rule-notvalidhvattr.message";
  /**
   * The converse of the first hierarchyViewer rule. It reports a component that needs a
   * hierarchyViewer as an ancestor and lacks one.
   */
  public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_LABEL = "rule.dvthv-rule-compmustbeinsidehv.label";
  public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_TIP = "rule.dvthv-rule-compmustbeinsidehv.tip";
  public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_DESCRIPTION = "rule.dvthv-rule-compmustbeinsidehv.description";
  public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_MESSAGE = "rule.dvthv-rule-compmustbeinsidehv.message";
  /**
   * Second category, for accessibility. The rule keys from here to the end share its dvtacc
   * prefix. That grouping exists only in the key names, since nothing in this class ties a rule to
   * a category.
   */
  public static final String CATEGORY_DVTACC_CATEGORY_LABEL = "category.dvtacc-category.label";
  public static final String CATEGORY_DVTACC_CATEGORY_TIP = "category.dvtacc-category.tip";
  public static final String CATEGORY_DVTACC_CATEGORY_DESCRIPTION = "category.dvtacc-category.description";
  /**
   * Rule keys asking for a non-empty shortDesc attribute. The label is worded as an instruction,
   * while tip, description and message share one sentence.
   */
  public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_LABEL = "rule.dvtacc-rule-compreqshortdesc.label";
  public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_TIP = "rule.dvtacc-rule-compreqshortdesc.tip";
  public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_DESCRIPTION = "rule.dvtacc-rule-compreqshortdesc.description";
  public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_MESSAGE = "rule.dvtacc-rule-compreqshortdesc.message";
  /**
   * Rule keys asking for a summary attribute that states the component's purpose, with the same
   * split between label and the other three facets.
   */
  public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_LABEL = "rule.dvtacc-rule-compreqsummary.label";
  public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_TIP = "rule.dvtacc-rule-compreqsummary.tip";
  public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_DESCRIPTION = "rule.dvtacc-rule-compreqsummary.description";
  public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_MESSAGE = "rule.dvtacc-rule-compreqsummary.message";
  /**
   * From here the graph screen-reader rules mostly share one pattern. The label and message name
   * the unsupported feature, here the LINE_SELECT_POINT graph type, while tip and description
   * carry the advice to provide an alternative.
   */
  public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_LABEL = "rule.dvtacc-rule-graphtypenoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_TIP = "rule.dvtacc-rule-graphtypenoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphtypenoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphtypenoadasupport.message";
  /**
   * Same label-and-message versus tip-and-description split, this time for marquee zoom in screen
   * reader mode.
   */
  public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_LABEL = "rule.dvtacc-rule-graphzoomdirectionnoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_TIP = "rule.dvtacc-rule-graphzoomdirectionnoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphzoomdirectionnoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphzoomdirectionnoadasupport.message";
  /**
   * The scrollbar rule breaks the pattern. Its description repeats the tip and adds a sentence on
   * the zoom buttons, arrows and blank space that screen reader mode does support.
   */
  public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_LABEL = "rule.dvtacc-rule-graphscrollbarnoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_TIP = "rule.dvtacc-rule-graphscrollbarnoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphscrollbarnoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphscrollbarnoadasupport.message";
  /**
   * Rule keys for the RO_DISPLAY_AUTOMATIC reference object value. Tip and description explain
   * that unconditional showing or hiding is supported but hover-based rendering needs an
   * alternative.
   */
  public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_LABEL = "rule.dvtacc-rule-graphreferencelinenoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_TIP = "rule.dvtacc-rule-graphreferencelinenoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphreferencelinenoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphreferencelinenoadasupport.message";
  /**
   * Rule keys for series highlight and dim rollover behaviour, which screen reader mode does not
   * support. This rule follows the shared label-and-message pattern.
   */
  public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_LABEL = "rule.dvtacc-rule-graphseriesrollovernoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_TIP = "rule.dvtacc-rule-graphseriesrollovernoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphseriesrollovernoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphseriesrollovernoadasupport.message";
  /**
   * Rule keys for timeSelector mode set to EXPLICIT. Tip and description ask for another way to
   * choose a time range.
   */
  public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_LABEL = "rule.dvtacc-rule-graphtimeselectornoadasupport.label";
  public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_TIP = "rule.dvtacc-rule-graphtimeselectornoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-graphtimeselectornoadasupport.description";
  public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-graphtimeselectornoadasupport.message";
  /**
   * The geomap rule uses one identical sentence for all four facets, saying the component is not
   * ADA compliant.
   */
  public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_LABEL = "rule.dvtacc-rule-geomapnoadasupport.label";
  public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_TIP = "rule.dvtacc-rule-geomapnoadasupport.tip";
  public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-geomapnoadasupport.description";
  public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-geomapnoadasupport.message";
  /**
   * The hierarchyViewer accessibility rule reuses the geomap sentence word for word in every
   * facet. A change to one of these two rules' texts has to be copied to the other if they are
   * meant to stay alike.
   */
  public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_LABEL = "rule.dvtacc-rule-hvnoadasupport.label";
  public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_TIP = "rule.dvtacc-rule-hvnoadasupport.tip";
  public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_DESCRIPTION = "rule.dvtacc-rule-hvnoadasupport.description";
  /**
   * Last key constant; it matches the final row of the table, so the constants and the table end
   * on the same key.
   */
  public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_MESSAGE = "rule.dvtacc-rule-hvnoadasupport.message";
}
