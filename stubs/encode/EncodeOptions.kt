// Stand-in: Glide internal (Options passed to an Encoder) that ActionDelegate receives; the app creates none of these; members are the called ones only.
package encode

class EncodeOptions
