#ifdef GL_ES
precision mediump float;
#endif

// Draws the batch's texture only inside the ellipse of centre `center` and half-axes `ellipse`,
// both given as fractions of the screen `resolution` (pixels), as ItemShowcase sets them.
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec2 resolution;
uniform vec2 center;
uniform vec2 ellipse;

void main()
{
    vec2 p = (gl_FragCoord.xy / resolution - center) / ellipse;
    float inside = 1.0 - step(1.0, dot(p, p));
    vec4 color = v_color * texture2D(u_texture, v_texCoords);
    gl_FragColor = vec4(color.rgb, color.a * inside);
}
